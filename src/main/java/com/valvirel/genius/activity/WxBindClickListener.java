/*
 * Starts WeChat authorization for binding: it sends a SendAuth request through WXApiHolder with
 * the user info scope, the shared state string and transaction "bind".
 */
package com.valvirel.genius.activity;

import android.view.View;

import com.valvirel.genius.wxapi.WXApiHolder;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

final class WxBindClickListener
    implements android.view.View.OnClickListener
{

    WxBindClickListener(AccountActivity accountactivity)
    {
        activity = accountactivity;
    }

    @Override
    public final void onClick(View view)
    {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "valvirel_wx_login";
        // Only this value differs from the request built in WxLoginClickListener.
        req.transaction = "bind";
        WXApiHolder.getApi(activity.getBaseContext()).sendReq(req);
    }

    final AccountActivity activity;
}
