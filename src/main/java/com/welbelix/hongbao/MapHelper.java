/*
 * Null-tolerant helpers for reading and writing string-keyed maps. Readers return null for an
 * absent key and cast whatever is stored, so a value of another type throws ClassCastException at
 * the cast, or later for list elements. Writers skip the put whenever the key or the value is
 * null.
 */
package com.welbelix.hongbao;

import java.util.List;
import java.util.Map;

public class MapHelper {
	
	public static String readString(Map<String,?> dic, String key) {
		if (dic.containsKey(key)) {
			return (String) dic.get(key);
		}
		
		return null;
	}
	
	public static Map<String,?> readMap(Map<String,?> dic, String key) {
		if (dic.containsKey(key)) {
			return (Map<String,?>) dic.get(key);
		}
		
		return null;
	}
	
	public static List<String> readList(Map<String,?> dic, String key) {
		if (dic.containsKey(key)) {
			return (List<String>) dic.get(key);
		}
		
		return null;
	}
	
	public static void writeString(Map<String,Object> dic, String key, String value) {
		if (key == null || value == null) {
			return;
		}
		
		dic.put(key, value);
	}
	
	public static void writeMap(Map<String,Object> dic, String key, Map<String, Object> value) {
		if (key == null || value == null) {
			return;
		}
		
		dic.put(key, value);
	}
	
	public static void writeList(Map<String,Object> dic, String key, List<String> gifURLs) {
		if (key == null || gifURLs == null) {
			return;
		}
		
		dic.put(key, gifURLs);
	}
	
}
