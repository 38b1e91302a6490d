/*
 * Creates and registers the WeChat API lazily from the wx_appid meta-data entry and keeps it in
 * one static field. getApi initializes it on first use with the application context; if the
 * package lookup fails, the field stays null and null is returned.
 */
package com.valvivia.sdk.wechat;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatSDK {
	private static IWXAPI api;

	public static void initialize(Context context) {
		try {
			String appId = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("wx_appid");
			api = WXAPIFactory.createWXAPI(context, appId, true);
			api.registerApp(appId);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static IWXAPI getApi(Context context) {
		if (api == null) {
			initialize(context.getApplicationContext());
		}
		return api;
	}
}
