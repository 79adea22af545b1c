/*
 * Small file and stream helpers. Every reader goes through readBytes, which reads to the end and
 * closes the stream, and the writers go through writeBytes, so whole files are held in memory and
 * text is always UTF-8.
 */
package com.welbelix.hongbao;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileHelper {

	public static boolean fileExistAt(String path) {
		return new File(path).isFile();
	}

	public static String readFileAsString(String path) throws IOException {
		return new String(readBytes(new FileInputStream(path)), StandardCharsets.UTF_8);
	}

	public static void writeFileAsString(String path, String text) throws IOException {
		writeBytes(new File(path), text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Creates the parent folder when it is missing.
	 */
	public static void writeBytes(File file, byte[] data) throws IOException {
		// mkdirs just returns false when the folder already exists, so writing into an existing
		// folder works the same.
		file.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(file);
		try {
			out.write(data);
		} finally {
			out.close();
		}
	}

	/**
	 * An asset of the app, as text.
	 */
	public static String getFromAssets(String name) throws IOException {
		return new String(readBytes(UIApplication.getApp().getAssets().open(name)), StandardCharsets.UTF_8);
	}

	/**
	 * Reads the stream to its end and closes it.
	 */
	public static byte[] readBytes(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	public static void copyFile(File from, File to) throws IOException {
		// The whole file is read into memory before anything is written.
		writeBytes(to, readBytes(new FileInputStream(from)));
	}

	/**
	 * Deletes everything inside the folder, which itself stays.
	 */
	public static void deleteFilesIndirectory(File dir) {
		File[] files = dir.listFiles();
		// listFiles gives null when dir is not a readable folder, in which case nothing is
		// deleted.
		if (files == null) {
			return;
		}
		for (File f : files) {
			// Subfolders are emptied first, because File.delete removes only an empty folder.
			if (f.isDirectory()) {
				deleteFilesIndirectory(f);
			}
			f.delete();
		}
	}
}
