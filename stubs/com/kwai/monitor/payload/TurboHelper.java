// Stand-in for the Kwai channel reader: no channel is written into this build.
package com.kwai.monitor.payload;

import android.content.Context;
import android.util.Log;

public class TurboHelper {
	public static String getChannel(Context context) {
		Log.d("TurboHelper", "getChannel " + context.getPackageName());
		return null;
	}
}
