package com.valvivia.qpgame;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The size of a download, from a HEAD request.
 */
public class c_2 {
	public static long a(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("HEAD");
			return connection.getContentLengthLong();
		} catch (IOException e) {
			System.out.println("getDownloadFileSize ---- error=" + e.getMessage());
			return -1;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
