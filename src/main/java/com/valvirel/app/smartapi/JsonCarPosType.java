/*
 * A TypeToken subclass capturing JsonCarPos, so getType() gives Gson that type to parse.
 */
package com.valvirel.app.smartapi;

import com.google.gson.reflect.TypeToken;
import com.valvirel.app.smartapi.json.JsonCarPos;

final class JsonCarPosType extends TypeToken<JsonCarPos> {
    final SmartApi client;

    JsonCarPosType(SmartApi smartApi) {
        this.client = smartApi;
    }
}
