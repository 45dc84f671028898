/*
 * A TypeToken subclass capturing TokenJson as its type argument, so getType() returns it for Gson
 * parsing.
 */
package com.valvirel.app.smartapi;

import com.google.gson.reflect.TypeToken;
import com.valvirel.app.smartapi.json.TokenJson;

final class TokenJsonResultType extends TypeToken<TokenJson> {
    final SmartApi client;

    TokenJsonResultType(SmartApi smartApi) {
        this.client = smartApi;
    }
}
