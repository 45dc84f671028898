/*
 * Subclassing TypeToken captures JsonGeniusInfo as its type argument, so getType() yields it for
 * Gson.
 */
package com.valvirel.app.smartapi;

import com.google.gson.reflect.TypeToken;
import com.valvirel.app.smartapi.json.JsonGeniusInfo;

final class JsonGeniusInfoType extends TypeToken<JsonGeniusInfo> {
    final SmartApi client;

    JsonGeniusInfoType(SmartApi smartApi) {
        this.client = smartApi;
    }
}
