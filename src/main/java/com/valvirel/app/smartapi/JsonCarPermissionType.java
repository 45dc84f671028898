/*
 * Subclassing TypeToken captures JsonCarPermission as its type argument, so getType() returns that
 * type for Gson parsing.
 */
package com.valvirel.app.smartapi;

import com.google.gson.reflect.TypeToken;
import com.valvirel.app.smartapi.json.JsonCarPermission;

final class JsonCarPermissionType extends TypeToken<JsonCarPermission> {
    final SmartApi client;

    JsonCarPermissionType(SmartApi smartApi) {
        this.client = smartApi;
    }
}
