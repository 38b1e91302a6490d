package com.oaid;

import android.content.Context;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * Asks the device's OAID service for the id and hands it on; "" where the device doesn't support it.
 */
public class MiitHelper implements IIdentifierListener {
	public interface a_2 {
		void a(String ids);
	}

	private final a_2 a;

	public MiitHelper(a_2 callback) {
		a = callback;
	}

	public void getDeviceIds(Context context) {
		MdidSdkHelper.InitSdk(context, this);
	}

	@Override
	public void OnSupport(boolean isSupport, String oaid) {
		a.a(isSupport && oaid != null ? oaid : "");
	}
}
