// Stand-in for the Kwai ad-monitor SDK.
package com.kwai.monitor.log;

import android.app.Activity;
import android.util.Log;

public class TurboAgent {
	private static final String TAG = "TurboAgent";

	public static void init(TurboConfig config) {
		Log.d(TAG, "init appId=" + config.appId + " appName=" + config.appName + " channel=" + config.appChannel);
	}

	public static void onAppActive() {
		Log.d(TAG, "onAppActive");
	}

	public static void onRegister() {
		Log.d(TAG, "onRegister");
	}

	public static void onPay(float money) {
		Log.d(TAG, "onPay " + money);
	}

	public static void onPageResume(Activity activity) {
		Log.d(TAG, "onPageResume " + activity.getClass().getSimpleName());
	}

	public static void onPagePause(Activity activity) {
		Log.d(TAG, "onPagePause " + activity.getClass().getSimpleName());
	}
}
