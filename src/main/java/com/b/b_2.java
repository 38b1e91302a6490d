package com.b;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public class b_2 {
	public static void a(Context context, String appId) {
		TTAdSdk.init(context, appId);
	}
}
