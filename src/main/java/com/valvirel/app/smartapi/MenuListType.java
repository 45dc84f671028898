/*
 * A TypeToken subclass capturing MenuList, so getType() gives Gson that type to parse into.
 */
package com.valvirel.app.smartapi;

import com.google.gson.reflect.TypeToken;
import com.valvirel.app.smartapi.json.MenuList;

final class MenuListType extends TypeToken<MenuList> {
    final SmartApi client;

    MenuListType(SmartApi smartApi) {
        this.client = smartApi;
    }
}
