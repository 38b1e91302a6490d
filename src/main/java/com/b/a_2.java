package com.b;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

// Rewarded video ads: load, show, and tell the script when the ad closes.
public class a_2 {
	private static Activity a;
	private static TTAdNative b;
	private static TTRewardVideoAd c;

	public static void a(Activity activity) {
		a = activity;
		b = TTAdSdk.createAdNative(activity);
	}

	public static void a(String codeId, int orientation) {
		b.loadRewardVideoAd(codeId, orientation, new TTAdNative.RewardVideoAdListener() {
			@Override
			public void onError(int code, String message) {
				System.out.println("TTAdVideoLoad ---- error=" + code);
			}

			@Override
			public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
				c = ad;
			}
		});
	}

	public static void a() {
		final TTRewardVideoAd ad = c;
		if (ad == null) {
			return;
		}
		c = null;
		a.runOnUiThread(new Runnable() {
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
						((Cocos2dxActivity) a).runOnGLThread(new Runnable() {
							@Override
							public void run() {
								Cocos2dxJavascriptJavaBridge.evalString("TTAdVideo.getInstance().onVideoClose(" + reward + ")");
							}
						});
					}
				});
				ad.showRewardVideoAd(a);
			}
		});
	}
}
