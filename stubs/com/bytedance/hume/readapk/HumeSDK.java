// Stand-in for the ByteDance Hume channel reader: no channel is written into this build.
package com.bytedance.hume.readapk;

import android.content.Context;
import android.util.Log;

public class HumeSDK {
	public static String getVersion() {
		Log.d("HumeSDK", "getVersion");
		return "1.0.0";
	}

	public static String getChannel(Context context) {
		Log.d("HumeSDK", "getChannel " + context.getPackageName());
		return null;
	}
}
