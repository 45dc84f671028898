/*
 * Subclassing TypeToken captures TokenJson as the type argument, so getType() returns it for Gson.
 */
package com.valvirel.app.smartapi;

import com.google.gson.reflect.TypeToken;
import com.valvirel.app.smartapi.json.TokenJson;

final class TokenJsonType extends TypeToken<TokenJson> {
    final SmartApi client;

    TokenJsonType(SmartApi smartApi) {
        this.client = smartApi;
    }
}
