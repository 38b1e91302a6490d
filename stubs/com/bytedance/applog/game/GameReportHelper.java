// Stand-in for the ByteDance AppLog SDK's game event reports.
package com.bytedance.applog.game;

import android.util.Log;

/**
 * Each event is only logged here, not reported as the SDK does.
 */
public class GameReportHelper {
	public static void onEventRegister(String method, boolean isSuccess) {
		Log.d("GameReportHelper", "onEventRegister " + method + " " + isSuccess);
	}

	public static void onEventLogin(String method, boolean isSuccess) {
		Log.d("GameReportHelper", "onEventLogin " + method + " " + isSuccess);
	}

	public static void onEventPurchase(String type, String name, String id, int num, String channel, String currency, boolean isSuccess, int amount) {
		Log.d("GameReportHelper", "onEventPurchase " + type + " " + name + " " + id + " " + num + " " + channel + " " + currency + " " + isSuccess + " " + amount);
	}
}
