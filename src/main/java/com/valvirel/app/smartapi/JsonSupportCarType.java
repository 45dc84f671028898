/*
 * Subclassing TypeToken captures JsonSupportCar as its type argument, so getType() yields it for
 * Gson.
 */
package com.valvirel.app.smartapi;

import com.google.gson.reflect.TypeToken;
import com.valvirel.app.smartapi.json.JsonSupportCar;

final class JsonSupportCarType extends TypeToken<JsonSupportCar> {
    final SmartApi client;

    JsonSupportCarType(SmartApi smartApi) {
        this.client = smartApi;
    }
}
