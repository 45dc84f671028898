/*
 * Lazily creates one IWXAPI on the first call and registers the app ID once. Being synchronized,
 * concurrent first calls cannot create two instances. The first caller's Context is the one passed
 * to createWXAPI.
 */
package com.valvirel.genius.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WXApiHolder {

    private static IWXAPI api;

    public synchronized static IWXAPI getApi(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
            api.registerApp("YOUR_WX_APP_ID");
        }
        return api;
    }

}
