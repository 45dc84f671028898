/*
 * A TypeToken subclass fixing JsonPrePrice as its captured type, so getType() supplies it to Gson.
 */
package com.valvirel.app.smartapi;

import com.google.gson.reflect.TypeToken;
import com.valvirel.app.smartapi.json.JsonPrePrice;

final class JsonPrePriceType extends TypeToken<JsonPrePrice> {
    final SmartApi client;

    JsonPrePriceType(SmartApi smartApi) {
        this.client = smartApi;
    }
}
