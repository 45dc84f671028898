/*
 * Subclassing TypeToken captures ImgConfig as its type argument, so getType() yields it for Gson.
 */
package com.valvirel.app.smartapi;

import com.google.gson.reflect.TypeToken;
import com.valvirel.app.smartapi.json.ImgConfig;

final class ImgConfigType extends TypeToken<ImgConfig> {
    final SmartApi client;

    ImgConfigType(SmartApi smartApi) {
        this.client = smartApi;
    }
}
