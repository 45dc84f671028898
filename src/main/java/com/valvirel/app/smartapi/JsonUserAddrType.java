/*
 * Subclassing TypeToken captures JsonUserAddr as the type argument, so getType() returns it for
 * Gson decoding.
 */
package com.valvirel.app.smartapi;

import com.google.gson.reflect.TypeToken;
import com.valvirel.app.smartapi.json.addruser.JsonUserAddr;

final class JsonUserAddrType extends TypeToken<JsonUserAddr> {
    final SmartApi client;

    JsonUserAddrType(SmartApi smartApi) {
        this.client = smartApi;
    }
}
