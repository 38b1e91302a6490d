package com.valvivia.qpgame;

import java.net.HttpURLConnection;
import java.net.URL;

// A download's size from a HEAD request; -1 when there is none.
public class c_2 {
	public static long a(String url) {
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
