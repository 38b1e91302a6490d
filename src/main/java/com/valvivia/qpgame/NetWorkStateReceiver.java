/*
 * Registers for connectivity broadcasts. Whenever NetworkType reports no connection, it shows a
 * disconnect toast through AppActivity.app; a reconnect shows nothing.
 */
package com.valvivia.qpgame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import org.cocos2dx.javascript.AppActivity;

public class NetWorkStateReceiver extends BroadcastReceiver {
	public static void register(Context context) {
		context.registerReceiver(new NetWorkStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("none".equals(NetworkType.get(context))) {
			AppActivity.app.showToast("网络连接已断开，请检查网络设置");
		}
	}
}
