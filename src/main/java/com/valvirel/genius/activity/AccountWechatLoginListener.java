package com.valvirel.genius.activity;

import android.view.View;

import com.valvirel.genius.wxapi.WXApiHolder;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

final class AccountWechatLoginListener implements View.OnClickListener {
    final AccountActivity activity;

    AccountWechatLoginListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        SendAuth.Req req = new SendAuth.Req();
        // Requests the user-info scope; WeChat returns state with the reply, so any check must use
        // the same "valvirel_wx_login" literal.
        req.scope = "snsapi_userinfo";
        req.state = "valvirel_wx_login";
        req.transaction = "bind";
        WXApiHolder.getApi(this.activity.getBaseContext()).sendReq(req);
    }
}
