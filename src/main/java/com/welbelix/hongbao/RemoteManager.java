package com.welbelix.hongbao;

import android.content.pm.PackageManager;
import android.util.Log;

import org.json.JSONException;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * The app's remote config, a small JSON file whose URL is the manifest's meta-data
 * "remote_config_url". The last one fetched is kept in UserDefaults, so it lasts across restarts.
 */
public class RemoteManager {
	private static final String CONFIG_KEY = "remote_config";
	private static RemoteManager _instance = null;

	public static RemoteManager sharedManager() {
		if (_instance == null) {
			_instance = new RemoteManager();
		}
		return _instance;
	}

	/**
	 * Fetches the config in the background; a failure keeps the config there was.
	 */
	public void updateConfig() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					UIApplication app = UIApplication.getApp();
					String url = app.getPackageManager().getApplicationInfo(app.getPackageName(),
							PackageManager.GET_META_DATA).metaData.getString("remote_config_url");
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setConnectTimeout(10000);
					connection.setReadTimeout(10000);
					String json = new String(FileHelper.readBytes(connection.getInputStream()), "UTF-8");
					// Only a config that parses is kept.
					JsonHelper.toMap(json);
					UserDefaults.standardUserDefaults().setObject(CONFIG_KEY, json);
				} catch (Exception e) {
					Log.i("RemoteManager", "config not updated: " + e);
				}
			}
		}).start();
	}

	/**
	 * True when the config's review_version is this app's version; false with no config.
	 */
	public boolean inReview() {
		String json = UserDefaults.standardUserDefaults().objectForKey(CONFIG_KEY);
		if (json == null) {
			return false;
		}
		try {
			Map<String, ?> config = JsonHelper.toMap(json);
			return UIApplication.getApp().getVersion().equals(config.get("review_version"));
		} catch (JSONException e) {
			return false;
		}
	}
}
