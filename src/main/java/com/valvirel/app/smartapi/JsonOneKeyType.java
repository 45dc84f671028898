/*
 * A TypeToken subclass capturing JsonOneKey, so getType() returns that type for Gson parsing.
 */
package com.valvirel.app.smartapi;

import com.google.gson.reflect.TypeToken;
import com.valvirel.app.smartapi.json.JsonOneKey;

final class JsonOneKeyType extends TypeToken<JsonOneKey> {
    final SmartApi client;

    JsonOneKeyType(SmartApi smartApi) {
        this.client = smartApi;
    }
}
