/*
 * WeChat login button handler: it sends a SendAuth request through WXApiHolder with the user info
 * scope and transaction "login", then logs a "Login" analytics event with its own "name" value.
 */
package com.valvirel.genius.activity;

import android.content.Context;
import android.view.View;

import com.valvirel.genius.wxapi.WXApiHolder;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;

final class WxLoginClickListener
    implements android.view.View.OnClickListener
{

    WxLoginClickListener(LoginActivity_ loginactivity_)
    {
        activity = loginactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        LoginActivity loginactivity = activity;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "valvirel_wx_login";
        // The SDK returns the transaction with its response, so this value is what separates a
        // login reply from a bind reply.
        req.transaction = "login";
        WXApiHolder.getApi(loginactivity.getBaseContext()).sendReq(req);
        Context context = loginactivity.getBaseContext();
        HashMap hashmap = new HashMap();
        hashmap.put("name", "\u5FAE\u4FE1\u767B\u5F55");
        com.umeng.analytics.MobclickAgent.onEvent(context, "Login", hashmap);
    }

    final LoginActivity_ activity;
}
