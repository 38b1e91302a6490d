// Stand-in for a loaded rewarded video: showing it plays through to closed, reward earned.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

public class TTRewardVideoAd {
	public interface RewardAdInteractionListener {
		void onRewardVerify(boolean rewardVerify);

		void onAdClose();
	}

	private RewardAdInteractionListener listener;

	public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
		this.listener = listener;
	}

	/**
	 * Both callbacks fire at once, in this order, with nothing shown, while the SDK calls them as
	 * the video plays and closes.
	 */
	public void showRewardVideoAd(Activity activity) {
		Log.d("TTRewardVideoAd", "showRewardVideoAd " + activity.getClass().getSimpleName());
		listener.onRewardVerify(true);
		listener.onAdClose();
	}
}
