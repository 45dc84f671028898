/*
 * Subclassing TypeToken captures VipStatus as its type argument, so getType() yields it for Gson.
 */
package com.valvirel.app.smartapi;

import com.google.gson.reflect.TypeToken;
import com.valvirel.app.smartapi.json.VipStatus;

final class VipStatusType extends TypeToken<VipStatus> {
    final SmartApi client;

    VipStatusType(SmartApi smartApi) {
        this.client = smartApi;
    }
}
