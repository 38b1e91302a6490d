/*
 * Downloads a URL to a file on a new background thread. It then reports the request id and the
 * saved path to AppActivity on the GL thread, with an empty path on any failure. init must supply
 * the activity first.
 */
package com.valvivia.qpgame;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {
	private static Cocos2dxActivity activity;

	public static void init(Cocos2dxActivity activity) {
		Downloader.activity = activity;
	}

	public static void download(final int requestId, final String url, final String filename) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String path = "";
				File file = new File(filename);
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					// Any 2xx status counts as success; other statuses leave the path empty
					// without throwing, so no file is written.
					if (connection.getResponseCode() / 100 == 2) {
						file.getAbsoluteFile().getParentFile().mkdirs();
						try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
							in.transferTo(out);
						}
						path = filename;
					}
					connection.disconnect();
				} catch (Exception e) {
					System.out.println("downloadFile ---- error=" + e);
					// Removes a partly written file.
					file.delete();
				}
				final String result = path;
				activity.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						AppActivity.DownloadFileResult(String.valueOf(requestId), result);
					}
				});
			}
		}).start();
	}

	public static void deleteFolder(String folderPath) {
		// Deletes children depth-first; listFiles gives null for a plain file or a missing path,
		// which ends the recursion there.
		File[] children = new File(folderPath).listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFolder(child.getPath());
			}
		}
		new File(folderPath).delete();
	}
}
