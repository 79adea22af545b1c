/*
 * Stores string values by key in one private preferences file named user_defaults, which is opened
 * again through the application on each call.
 */
package com.welbelix.hongbao;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings kept in the app's SharedPreferences, so they last across restarts.
 */
public class UserDefaults {
	private static UserDefaults _instance = null;

	public static UserDefaults standardUserDefaults() {
		if (_instance == null) {
			_instance = new UserDefaults();
		}
		return _instance;
	}

	private SharedPreferences prefs() {
		return UIApplication.getApp().getSharedPreferences("user_defaults", Context.MODE_PRIVATE);
	}

	public String objectForKey(String key) {
		return prefs().getString(key, null);
	}

	public int intForKey(String key, int defaultValue) {
		String value = objectForKey(key);
		// A missing key gives defaultValue; stored text that is not a whole number makes parseInt
		// throw NumberFormatException.
		return value == null ? defaultValue : Integer.parseInt(value);
	}

	public void setObject(String key, String value) {
		// commit writes before it returns, so the value is on disk when setObject ends.
		prefs().edit().putString(key, value).commit();
	}
}
