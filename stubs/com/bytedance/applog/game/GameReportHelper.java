// Stand-in for the ByteDance AppLog SDK's game event reports.
package com.bytedance.applog.game;

import android.util.Log;

public class GameReportHelper {
	private static final String TAG = "GameReportHelper";

	public static void onEventRegister(String method, boolean isSuccess) {
		Log.d(TAG, "onEventRegister " + method + " " + isSuccess);
	}

	public static void onEventLogin(String method, boolean isSuccess) {
		Log.d(TAG, "onEventLogin " + method + " " + isSuccess);
	}

	public static void onEventPurchase(String type, String name, String id, int num, String channel, String currency, boolean isSuccess, int amount) {
		Log.d(TAG, "onEventPurchase " + type + " " + name + " " + id + " " + num + " " + channel + " " + currency + " " + isSuccess + " " + amount);
	}
}
