// Stand-in for the device's OAID service: answers supported, with one random id.
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class MdidSdkHelper {
	public interface IIdentifierListener {
		void OnSupport(boolean isSupport, String oaid);
	}

	private static final String OAID = UUID.randomUUID().toString();

	public static void InitSdk(Context context, IIdentifierListener listener) {
		Log.d("MdidSdkHelper", "InitSdk " + context.getPackageName());
		// Always answers supported here; real devices may report unsupported.
		listener.OnSupport(true, OAID);
	}
}
