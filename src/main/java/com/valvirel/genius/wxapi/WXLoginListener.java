/*
 * Volley success callback for wxLogin. It casts the response to WXLoginJson and sends it as
 * message 4097 when the transaction is "login" or "bind". Any other transaction, null included,
 * sends nothing and leaves the activity open.
 */
package com.valvirel.genius.wxapi;

import com.android.volley.Response;
import com.valvirel.app.smartapi.json.WXLoginJson;

final class WXLoginListener implements Response.Listener {

    final WXEntryActivity activity;
    final String transaction;

    WXLoginListener(WXEntryActivity wxEntryActivity, String transaction) {
        activity = wxEntryActivity;
        this.transaction = transaction;
    }

    @Override
    public final void onResponse(Object o) {
        WXLoginJson loginJson = (WXLoginJson) o;
        if ("login".equals(transaction)) {
            activity.handler.sendMessage(activity.handler.obtainMessage(4097, loginJson));
        } else if ("bind".equals(transaction)) {
            activity.handler.sendMessage(activity.handler.obtainMessage(4097, loginJson));
        }
    }

}
