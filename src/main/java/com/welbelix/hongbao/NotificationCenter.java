package com.welbelix.hongbao;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Posts a notification as a local broadcast whose action is its name.
 */
public class NotificationCenter {
	private static NotificationCenter _instance = null;

	public static NotificationCenter defaultCenter() {
		if (_instance == null) {
			_instance = new NotificationCenter();
		}
		return _instance;
	}

	public void postNotification(String name, Object object) {
		LocalBroadcastManager.getInstance(UIApplication.getApp()).sendBroadcast(new Intent(name));
	}
}
