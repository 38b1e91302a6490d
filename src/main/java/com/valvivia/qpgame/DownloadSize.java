/*
 * Asks for a URL's size with a HEAD request; a missing length header gives -1, and so does any
 * failure.
 */
package com.valvivia.qpgame;

import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadSize {
	public static long get(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("HEAD");
			long length = connection.getContentLengthLong();
			connection.disconnect();
			return length;
		} catch (Exception e) {
			return -1;
		}
	}
}
