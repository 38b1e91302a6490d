package com.oaid;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;

public class MiitHelper implements MdidSdkHelper.IIdentifierListener {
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
