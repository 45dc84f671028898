/*
 * A TypeToken subclass capturing JsonUserAddrList as its type argument, so getType() returns that
 * type for Gson parsing.
 */
package com.valvirel.app.smartapi;

import com.google.gson.reflect.TypeToken;
import com.valvirel.app.smartapi.json.addruser.JsonUserAddrList;

final class JsonUserAddrListType extends TypeToken<JsonUserAddrList> {
    final SmartApi client;

    JsonUserAddrListType(SmartApi smartApi) {
        this.client = smartApi;
    }
}
