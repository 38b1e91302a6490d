// Stand-in for the rewarded-video ad SDK's loader: a load with an empty code id fails.
package com.bytedance.sdk.openadsdk;

import android.util.Log;

public class TTAdNative {
	public interface RewardVideoAdListener {
		void onError(int code, String message);

		void onRewardVideoAdLoad(TTRewardVideoAd ad);
	}

	/**
	 * This stub calls the listener before returning, while the SDK loads over the network and
	 * calls back later.
	 */
	public void loadRewardVideoAd(String codeId, int orientation, RewardVideoAdListener listener) {
		Log.d("TTAdNative", "loadRewardVideoAd " + codeId + " " + orientation);
		if (codeId == null || codeId.isEmpty()) {
			listener.onError(40004, "empty code id");
			return;
		}
		listener.onRewardVideoAdLoad(new TTRewardVideoAd());
	}
}
