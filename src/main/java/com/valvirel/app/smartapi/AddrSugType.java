/*
 * Subclassing TypeToken captures AddrSug as its type argument, so getType() yields it for Gson.
 */
package com.valvirel.app.smartapi;

import com.google.gson.reflect.TypeToken;
import com.valvirel.app.smartapi.json.addrsug.AddrSug;

final class AddrSugType extends TypeToken<AddrSug> {
    final SmartApi client;

    AddrSugType(SmartApi smartApi) {
        this.client = smartApi;
    }
}
