/*
 * Captures String as the TypeToken argument, so getType() returns String for Gson.
 */
package com.valvirel.app.smartapi;

import com.google.gson.reflect.TypeToken;

final class StringType extends TypeToken<String> {
    final SmartApi client;

    StringType(SmartApi smartApi) {
        this.client = smartApi;
    }
}
