/*
 * A TypeToken subclass fixing ScheduleList as the captured type, which getType() then hands to
 * Gson.
 */
package com.valvirel.app.smartapi;

import com.google.gson.reflect.TypeToken;
import com.valvirel.app.smartapi.json.ScheduleList;

final class ScheduleListType extends TypeToken<ScheduleList> {
    final SmartApi client;

    ScheduleListType(SmartApi smartApi) {
        this.client = smartApi;
    }
}
