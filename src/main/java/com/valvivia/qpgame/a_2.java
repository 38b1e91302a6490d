package com.valvivia.qpgame;

import android.app.Activity;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads for the script; each result goes back through AppActivity.DownloadFileResult.
 */
public class a_2 {
	private static Activity a;

	public static void a(Activity activity) {
		a = activity;
	}

	public static void a(final int requestId, final String url, final String filename) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String path = "";
				File file = new File(filename);
				HttpURLConnection connection = null;
				try {
					connection = (HttpURLConnection) new URL(url).openConnection();
					int code = connection.getResponseCode();
					if (code >= 200 && code < 300) {
						if (file.getParentFile() != null) {
							file.getParentFile().mkdirs();
						}
						try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
							byte[] buffer = new byte[8192];
							int count;
							while ((count = in.read(buffer)) != -1) {
								out.write(buffer, 0, count);
							}
						}
						path = filename;
					} else {
						System.out.println("downloadFile ---- status=" + code + " url=" + url);
					}
				} catch (IOException e) {
					System.out.println("downloadFile ---- error=" + e.getMessage());
					file.delete();
				} finally {
					if (connection != null) {
						connection.disconnect();
					}
				}
				final String result = path;
				((Cocos2dxActivity) a).runOnGLThread(new Runnable() {
					@Override
					public void run() {
						AppActivity.DownloadFileResult(String.valueOf(requestId), result);
					}
				});
			}
		}).start();
	}

	public static void a(String folderPath) {
		File folder = new File(folderPath);
		File[] children = folder.listFiles();
		if (children != null) {
			for (File child : children) {
				a(child.getPath());
			}
		}
		folder.delete();
	}
}
