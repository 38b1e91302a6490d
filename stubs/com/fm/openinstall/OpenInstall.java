// Stand-in for the OpenInstall install-attribution SDK: holds install data, "" unless a test gives some.
package com.fm.openinstall;

import android.content.Context;
import android.util.Log;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
	private static String data = "";

	public static void setInstallData(String installData) {
		data = installData;
	}

	public static void init(Context context) {
		Log.d("OpenInstall", "init " + context.getPackageName());
	}

	/**
	 * Answers at once from the stored string, while the SDK fetches install data from its service.
	 */
	public static void getInstall(AppInstallAdapter adapter) {
		Log.d("OpenInstall", "getInstall " + data);
		adapter.onInstall(new AppData(data));
	}
}
