package com.norromex.download;

import android.os.Handler;
import android.os.Looper;

import com.welbelix.hongbao.FileHelper;
import com.welbelix.hongbao.UIApplication;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads a URL once into a cache file under the app path, cache/ followed by the MD5 of the
 * URL with no extension, and hands the local path to an observer on the main thread.
 */
public class EGOLoader {

	public interface EGOLoaderObserver {
		void onSuccess(String localPath);

		void onFailure(String errorMsg);
	}

	private static EGOLoader _instance = null;

	// One download at a time: a URL asked for twice is fetched by the first task and found in
	// the cache by the second.
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static EGOLoader sharedLoader() {
		if (_instance == null) {
			_instance = new EGOLoader();
		}
		return _instance;
	}

	/**
	 * Calls onSuccess at once when the URL is cached; otherwise downloads it in the background.
	 */
	public void load(final String url, final EGOLoaderObserver observer) {
		final String path = loadImmediately(url);
		if (path != null) {
			observer.onSuccess(path);
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					final String localPath = download(url);
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							observer.onSuccess(localPath);
						}
					});
				} catch (final Exception e) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							observer.onFailure(String.valueOf(e));
						}
					});
				}
			}
		});
	}

	/**
	 * The cached file's path, or null when the URL is not cached. It does no network work.
	 */
	public String loadImmediately(String url) {
		File file = cacheFile(url);
		return file.isFile() ? file.getAbsolutePath() : null;
	}

	private String download(String url) throws IOException {
		File file = cacheFile(url);
		if (file.isFile()) {
			return file.getAbsolutePath();
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(15000);
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
		}
		byte[] data = FileHelper.readBytes(connection.getInputStream());
		// Written aside and then renamed, so a broken download never counts as cached.
		File part = new File(file.getPath() + ".part");
		FileHelper.writeBytes(part, data);
		if (!part.renameTo(file)) {
			throw new IOException("cannot write " + file);
		}
		return file.getAbsolutePath();
	}

	private File cacheFile(String url) {
		try {
			StringBuilder name = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8))) {
				name.append(String.format("%02x", b));
			}
			return new File(UIApplication.mAppPath + "cache/" + name);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
