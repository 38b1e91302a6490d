// Stand-in for the ByteDance AppLog analytics SDK's settings.
package com.bytedance.applog;

import android.util.Log;

public class InitConfig {
	private static final String TAG = "InitConfig";
	final String appId;
	final String channel;

	public InitConfig(String appId, String channel) {
		Log.d(TAG, "InitConfig " + appId + " " + channel);
		this.appId = appId;
		this.channel = channel;
	}

	public void setUriConfig(int config) {
		Log.d(TAG, "setUriConfig " + config);
	}

	public void setAbEnable(boolean enable) {
		Log.d(TAG, "setAbEnable " + enable);
	}

	public void setEnablePlay(boolean enable) {
		Log.d(TAG, "setEnablePlay " + enable);
	}

	public void setAutoTrackEnabled(boolean enable) {
		Log.d(TAG, "setAutoTrackEnabled " + enable);
	}

	public void setLogEnable(boolean enable) {
		Log.d(TAG, "setLogEnable " + enable);
	}
}
