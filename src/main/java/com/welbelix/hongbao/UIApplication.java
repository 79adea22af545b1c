package com.welbelix.hongbao;

import android.app.Application;
import android.content.pm.PackageManager;

/**
 * The app's Application. mAppPath is the folder of the app's own files, ending in "/".
 */
public class UIApplication extends Application {
	public static String mAppPath;
	private static UIApplication _app = null;

	@Override
	public void onCreate() {
		super.onCreate();
		_app = this;
		mAppPath = getFilesDir().getAbsolutePath() + "/";
	}

	public static UIApplication getApp() {
		return _app;
	}

	/**
	 * The manifest's versionName.
	 */
	public String getVersion() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
