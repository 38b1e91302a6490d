/*
 * Loads and shows rewarded videos for the script layer, with the activity, the ad loader and the
 * last loaded ad held in static fields. init must run first, because load uses the loader that
 * init creates. A failed load only prints its code and leaves any earlier ad in place. Showing
 * runs on the UI thread, and the close is reported to script on the GL thread together with
 * whether the reward was verified.
 */
package com.b;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class RewardVideo {
	private static Cocos2dxActivity activity;
	private static TTAdNative adNative;
	private static TTRewardVideoAd loadedAd;

	public static void init(Cocos2dxActivity activity) {
		RewardVideo.activity = activity;
		adNative = TTAdSdk.createAdNative(activity);
	}

	public static void load(String codeId, int orientation) {
		adNative.loadRewardVideoAd(codeId, orientation, new TTAdNative.RewardVideoAdListener() {
			@Override
			public void onError(int code, String message) {
				System.out.println("TTAdVideoLoad ---- error=" + code);
			}

			@Override
			public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
				loadedAd = ad;
			}
		});
	}

	public static void show() {
		final TTRewardVideoAd ad = loadedAd;
		if (ad == null) {
			return;
		}
		// Cleared at once so each loaded ad is shown at most once; a repeat show without a new
		// load returns early.
		loadedAd = null;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
					private boolean rewarded = false;

					@Override
					public void onRewardVerify(boolean rewardVerify) {
						rewarded = rewardVerify;
					}

					@Override
					public void onAdClose() {
						final boolean reward = rewarded;
						activity.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								Cocos2dxJavascriptJavaBridge.evalString("TTAdVideo.getInstance().onVideoClose(" + reward + ")");
							}
						});
					}
				});
				ad.showRewardVideoAd(activity);
			}
		});
	}
}
