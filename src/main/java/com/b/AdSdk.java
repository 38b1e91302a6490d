/*
 * Passes the context and app id straight to TTAdSdk.init.
 */
package com.b;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdSdk {
	public static void init(Context context, String appId) {
		TTAdSdk.init(context, appId);
	}
}
