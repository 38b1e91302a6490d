// Stand-in for the ByteDance AppLog analytics SDK's settings.
package com.bytedance.applog;

import android.util.Log;

/**
 * The setters only log; unlike the SDK's config, nothing they are given is kept.
 */
public class InitConfig {
	final String appId;
	final String channel;

	public InitConfig(String appId, String channel) {
		this.appId = appId;
		this.channel = channel;
	}

	public void setUriConfig(int config) {
		Log.d("InitConfig", "setUriConfig " + config);
	}

	public void setAbEnable(boolean enable) {
		Log.d("InitConfig", "setAbEnable " + enable);
	}

	public void setEnablePlay(boolean enable) {
		Log.d("InitConfig", "setEnablePlay " + enable);
	}

	public void setAutoTrackEnabled(boolean enable) {
		Log.d("InitConfig", "setAutoTrackEnabled " + enable);
	}

	public void setLogEnable(boolean enable) {
		Log.d("InitConfig", "setLogEnable " + enable);
	}
}
