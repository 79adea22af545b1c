/*
 * Converts between JSON text and plain Java collections. toMap parses an object and toValue
 * recurses into it, so callers get HashMaps, ArrayLists, strings, numbers, booleans and nulls,
 * with no org.json types left.
 */
package com.welbelix.hongbao;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JsonHelper {

	/**
	 * Objects become Maps and arrays become Lists, at every depth.
	 */
	public static Map<String, ?> toMap(String json) throws JSONException {
		return toMap(new JSONObject(json));
	}

	private static Map<String, Object> toMap(JSONObject object) throws JSONException {
		Map<String, Object> map = new HashMap<String, Object>();
		Iterator<String> keys = object.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			// Keys in a JSONObject are unique, so no map entry is overwritten.
			map.put(key, toValue(object.get(key)));
		}
		return map;
	}

	private static Object toValue(Object value) throws JSONException {
		if (value instanceof JSONObject) {
			return toMap((JSONObject) value);
		}
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < array.length(); i++) {
				list.add(toValue(array.get(i)));
			}
			return list;
		}
		// JSON null arrives as the JSONObject.NULL marker and leaves as Java null; other values
		// pass through unchanged.
		return value == JSONObject.NULL ? null : value;
	}

	/**
	 * Nested Maps and Lists become JSON objects and arrays.
	 */
	public static JSONObject toJSON(Map<String, ?> map) {
		return new JSONObject(map);
	}
}
