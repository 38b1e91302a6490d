// Stand-in for the rewarded-video ad SDK: start-up and ad loaders.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class TTAdSdk {
	/**
	 * Only logs here, whereas the SDK starts itself up.
	 */
	public static void init(Context context, String appId) {
		Log.d("TTAdSdk", "init " + appId);
	}

	public static TTAdNative createAdNative(Activity activity) {
		Log.d("TTAdSdk", "createAdNative " + activity.getClass().getSimpleName());
		return new TTAdNative();
	}
}
