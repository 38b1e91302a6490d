/*
 * Caches the battery percentage from battery-change broadcasts in a static field that is read back
 * as a string; it stays 0 until the first broadcast arrives.
 */
package com.valvivia.qpgame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

public class BatteryReceiver extends BroadcastReceiver {
	private static int percent = 0;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
			// Integer math: level 50 on scale 200 gives 25.
			percent = level * 100 / scale;
		}
	}

	public static String getLevel() {
		return String.valueOf(percent);
	}
}
