/*
 * A TypeToken subclass capturing JsonBase, so getType() gives Gson that type to parse into.
 */
package com.valvirel.app.smartapi;

import com.google.gson.reflect.TypeToken;
import com.valvirel.app.smartapi.json.JsonBase;

final class JsonBaseType extends TypeToken<JsonBase> {
    final SmartApi client;

    JsonBaseType(SmartApi smartApi) {
        this.client = smartApi;
    }
}
