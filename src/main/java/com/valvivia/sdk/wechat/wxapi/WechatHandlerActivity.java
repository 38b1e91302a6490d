/*
 * Handles WeChat callbacks by passing each incoming intent to the shared API. The activity closes
 * when the intent cannot be handled, on any request and after any response. A response goes to
 * script as WeChatSDK.onResp(type, errCode, "code"), where the code is filled only for SendAuth
 * login responses and is otherwise empty. The script runs on the GL thread of the current
 * Cocos2dxActivity context.
 */
package com.valvivia.sdk.wechat.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.valvivia.sdk.wechat.WeChatSDK;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class WechatHandlerActivity extends Activity implements IWXAPIEventHandler {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onNewIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent in step with the latest delivery.
		setIntent(intent);
		if (!WeChatSDK.getApi(this).handleIntent(intent, this)) {
			finish();
		}
	}

	@Override
	public void onReq(BaseReq req) {
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		String code = resp instanceof SendAuth.Resp ? ((SendAuth.Resp) resp).code : null;
		final String script = String.format("WeChatSDK.onResp(%d, %d, \"%s\")", resp.getType(), resp.errCode, code == null ? "" : code);
		((Cocos2dxActivity) Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString(script);
			}
		});
		finish();
	}
}
