/*
 * Asks MdidSdkHelper for the device OAID and passes it to the callback, or an empty string when
 * the device reports no support or a null id.
 */
package com.oaid;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;

public class MiitHelper implements MdidSdkHelper.IIdentifierListener {
	public interface AppIdsUpdater {
		void onIdsValid(String ids);
	}

	private final AppIdsUpdater callback;

	public MiitHelper(AppIdsUpdater callback) {
		this.callback = callback;
	}

	public void getDeviceIds(Context context) {
		MdidSdkHelper.InitSdk(context, this);
	}

	@Override
	public void OnSupport(boolean isSupport, String oaid) {
		callback.onIdsValid(isSupport && oaid != null ? oaid : "");
	}
}
