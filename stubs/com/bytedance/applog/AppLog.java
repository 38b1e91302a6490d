// Stand-in for the ByteDance AppLog analytics SDK.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class AppLog {
	private static final String TAG = "AppLog";

	public static void init(Context context, InitConfig config) {
		Log.d(TAG, "init appId=" + config.appId + " channel=" + config.channel);
	}

	public static void setEncryptAndCompress(boolean enable) {
		Log.d(TAG, "setEncryptAndCompress " + enable);
	}

	public static void onResume(Context context) {
		Log.d(TAG, "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.d(TAG, "onPause " + context.getClass().getSimpleName());
	}
}
