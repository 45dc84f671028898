/*
 * Lazily creates one shared API handle and registers it. The method is synchronized, so concurrent
 * first calls cannot create two handles. The context from the first call is the one used.
 */
package com.valvirel.genius.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WxApiProvider {

    private static IWXAPI api = null;

    public static synchronized IWXAPI getApi(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER", false);
            api.registerApp("WX_APP_ID_PLACEHOLDER");
        }
        return api;
    }
}
