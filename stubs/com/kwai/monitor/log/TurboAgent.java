// Stand-in for the Kwai ad-monitor SDK.
package com.kwai.monitor.log;

import android.app.Activity;
import android.util.Log;

/**
 * Every method only logs, whereas the SDK reports these events to its service.
 */
public class TurboAgent {
	public static void init(TurboConfig config) {
		Log.d("TurboAgent", "init appId=" + config.appId + " appName=" + config.appName + " channel=" + config.appChannel);
	}

	public static void onAppActive() {
		Log.d("TurboAgent", "onAppActive");
	}

	public static void onRegister() {
		Log.d("TurboAgent", "onRegister");
	}

	public static void onPay(float money) {
		Log.d("TurboAgent", "onPay " + money);
	}

	public static void onPageResume(Activity activity) {
		Log.d("TurboAgent", "onPageResume " + activity.getClass().getSimpleName());
	}

	public static void onPagePause(Activity activity) {
		Log.d("TurboAgent", "onPagePause " + activity.getClass().getSimpleName());
	}
}
