/*
 * Subclassing TypeToken captures JsonOrderDetail as the type argument, so getType() returns it for
 * Gson.
 */
package com.valvirel.app.smartapi;

import com.google.gson.reflect.TypeToken;
import com.valvirel.app.smartapi.json.JsonOrderDetail;

final class JsonOrderDetailType extends TypeToken<JsonOrderDetail> {
    final SmartApi client;

    JsonOrderDetailType(SmartApi smartApi) {
        this.client = smartApi;
    }
}
