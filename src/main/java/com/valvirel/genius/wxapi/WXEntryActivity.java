/*
 * Receives WeChat SDK results for login and sharing. handleIntent routes each response to onResp.
 * That method either starts a server login through SmartApi or sends a code to WXLoginHandler,
 * which saves the session, navigates and finishes this activity.
 */
package com.valvirel.genius.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.valvirel.app.smartapi.SmartApi;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handler must exist before handleIntent, because onResp uses it.
        handler = new WXLoginHandler(this);
        WXApiHolder.getApi(WXEntryActivity.this).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles results delivered while this activity instance is reused.
        WXApiHolder.getApi(WXEntryActivity.this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Denial and cancel both send 8193, which only finishes; error codes not listed here do
        // nothing and leave the activity open.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                handler.sendEmptyMessage(8193);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                handler.sendEmptyMessage(8193);
                break;
            case BaseResp.ErrCode.ERR_OK:
                // transaction is the tag the request was sent with; WXLoginListener only acts on
                // "login" or "bind".
                String transaction = resp.transaction;
                if (resp instanceof SendAuth.Resp) {
                    // The auth code goes to SmartApi.wxLogin. Success reaches WXLoginListener
                    // (message 4097) and failure reaches WXLoginErrorListener (message 4098).
                    String code = ((SendAuth.Resp) resp).code;
                    // 可以登陆，也可以绑定
                    SmartApi.getInstance(this)
                            .wxLogin(code, new WXLoginListener(this, transaction), new WXLoginErrorListener(this));
                } else if (resp instanceof SendMessageToWX.Resp) {
                    // Only share responses tagged "sendfriend", "timeline" or starting with "img"
                    // send 8194; others leave the activity open.
                    if ("sendfriend".equals(transaction) || "timeline".equals(transaction) ||
                            (transaction != null && transaction.startsWith("img"))) {
                        // 分享事件
                        handler.sendEmptyMessage(8194);
                    }
                }
                break;
        }
    }

}
