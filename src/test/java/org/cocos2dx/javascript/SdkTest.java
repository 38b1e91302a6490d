/*
 * Robolectric tests that userAgreement starts the SDKs and that ad and WeChat results reach the
 * script, checked through the tags the SDK classes log under.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;

import com.fm.openinstall.OpenInstall;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valvivia.qpgame.newsglm.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {
	@Test
	public void userAgreementStartsTheSdksAndReportsReachThem() {
		Game.start();
		assertNull(AppActivity.getPackageChannelInfo("channel"));
		OpenInstall.setInstallData("room=42");
		AppActivity.userAgreement();
		// The second agreement, with empty install data, must keep the first value, room=42.
		OpenInstall.setInstallData("");
		AppActivity.userAgreement();
		assertEquals("room=42", AppActivity.getOpenInstallData());
		assertTrue(Game.logs("TurboAgent").contains("init appId=5002 appName=newsglm channel=official"));
		assertTrue(Game.logs("AppLog").contains("init appId=5003 channel=official"));
		assertTrue(Game.logs("TTAdSdk").contains("init 5001"));
		assertTrue(Game.scripts().contains("setChannelName(\"official\")"));

		// Both pay overloads report to GameReportHelper; the float 9.99 appears as 9, and the
		// one-argument form appears as 1.
		AppActivity.uploadPay("alipay", 9.99f);
		AppActivity.uploadPay("alipay");
		assertTrue(Game.logs("GameReportHelper").endsWith(" alipay ¥ true 9\nonEventPurchase gift flower 008 1 alipay ¥ true 1\n"));
	}

	@Test
	public void rewardedVideoClosesToTheScriptOnlyWhenLoaded() {
		Game.start();
		AppActivity.TTAdVideoInit();
		// An empty code id gives no loaded ad, so show returns early. Code 901 loads an ad, and
		// its close reports a verified reward.
		AppActivity.TTAdVideoLoad("");
		AppActivity.TTAdVideoShow();
		assertFalse(Game.scripts().contains("onVideoClose"));
		AppActivity.TTAdVideoLoad("901");
		AppActivity.TTAdVideoShow();
		assertTrue(Game.scripts().endsWith("TTAdVideo.getInstance().onVideoClose(true)\n"));
	}

	@Test
	public void weChatResponsesReachTheScript() {
		Game.start();
		// Created with no WeChat intent, the entry activity finishes at once and sends nothing to
		// the script.
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class).create().get().isFinishing());
		assertFalse(Game.scripts().contains("WeChatSDK"));
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).get();
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.code = "c0de";
		// A SendAuth response with code c0de must reach the script as type 1, errCode 0.
		entry.onResp(resp);
		assertTrue(Game.scripts().contains("WeChatSDK.onResp(1, 0, \"c0de\")"));
		assertTrue(entry.isFinishing());
	}
}
