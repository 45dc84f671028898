/*
 * Subclassing TypeToken captures SugList as its type argument, so getType() yields it for Gson.
 */
package com.valvirel.app.smartapi;

import com.google.gson.reflect.TypeToken;
import com.valvirel.app.smartapi.json.SugList;

final class SugListType extends TypeToken<SugList> {
    final SmartApi client;

    SugListType(SmartApi smartApi) {
        this.client = smartApi;
    }
}
