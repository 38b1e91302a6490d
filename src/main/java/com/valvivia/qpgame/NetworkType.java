/*
 * Names the active network: "none" when there is none or it is not connected, "wifi" for Wi-Fi,
 * and otherwise the platform type name, such as "MOBILE".
 */
package com.valvivia.qpgame;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkType {
	public static String get(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return "none";
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "wifi";
		}
		return info.getTypeName();
	}
}
