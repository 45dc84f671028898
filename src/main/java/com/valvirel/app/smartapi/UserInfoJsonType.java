/*
 * A TypeToken subclass fixing UserInfoJson as its captured type, so getType() supplies it to Gson.
 */
package com.valvirel.app.smartapi;

import com.google.gson.reflect.TypeToken;
import com.valvirel.app.smartapi.json.UserInfoJson;

final class UserInfoJsonType extends TypeToken<UserInfoJson> {
    final SmartApi client;

    UserInfoJsonType(SmartApi smartApi) {
        this.client = smartApi;
    }
}
