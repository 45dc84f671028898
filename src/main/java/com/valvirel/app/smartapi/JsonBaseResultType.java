/*
 * A TypeToken subclass fixing JsonBase as its captured type, which getType() then returns for
 * Gson.
 */
package com.valvirel.app.smartapi;

import com.google.gson.reflect.TypeToken;
import com.valvirel.app.smartapi.json.JsonBase;

final class JsonBaseResultType extends TypeToken<JsonBase> {
    final SmartApi client;

    JsonBaseResultType(SmartApi smartApi) {
        this.client = smartApi;
    }
}
