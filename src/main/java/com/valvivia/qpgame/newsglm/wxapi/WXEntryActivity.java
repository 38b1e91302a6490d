/*
 * Gives this package an entry activity whose behaviour all comes from WechatHandlerActivity.
 */
package com.valvivia.qpgame.newsglm.wxapi;

import com.valvivia.sdk.wechat.wxapi.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {
}
