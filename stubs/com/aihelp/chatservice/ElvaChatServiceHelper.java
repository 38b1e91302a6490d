// Stand-in for the AIHelp customer-service SDK.
package com.aihelp.chatservice;

import android.app.Activity;
import android.util.Log;

public class ElvaChatServiceHelper {
	public static void setHostActivity(Activity activity) {
		Log.d("ElvaChatServiceHelper", "setHostActivity " + activity.getClass().getSimpleName());
	}
}
