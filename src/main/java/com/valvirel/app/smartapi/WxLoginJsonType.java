/*
 * A TypeToken subclass capturing WXLoginJson as its type argument, so getType() returns that type
 * for Gson.
 */
package com.valvirel.app.smartapi;

import com.google.gson.reflect.TypeToken;
import com.valvirel.app.smartapi.json.WXLoginJson;

final class WxLoginJsonType extends TypeToken<WXLoginJson> {
    final SmartApi client;

    WxLoginJsonType(SmartApi smartApi) {
        this.client = smartApi;
    }
}
