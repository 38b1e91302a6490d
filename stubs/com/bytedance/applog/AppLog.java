// Stand-in for the ByteDance AppLog analytics SDK.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class AppLog {
	public static void init(Context context, InitConfig config) {
		// Only logs here; the real init starts the analytics SDK.
		Log.d("AppLog", "init appId=" + config.appId + " channel=" + config.channel);
	}

	public static void setEncryptAndCompress(boolean enable) {
		Log.d("AppLog", "setEncryptAndCompress " + enable);
	}

	public static void onResume(Context context) {
		Log.d("AppLog", "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.d("AppLog", "onPause " + context.getClass().getSimpleName());
	}
}
