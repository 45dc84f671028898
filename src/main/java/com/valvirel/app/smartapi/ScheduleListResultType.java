/*
 * Subclassing TypeToken captures ScheduleList as its type argument, so getType() returns that type
 * for Gson.
 */
package com.valvirel.app.smartapi;

import com.google.gson.reflect.TypeToken;
import com.valvirel.app.smartapi.json.ScheduleList;

final class ScheduleListResultType extends TypeToken<ScheduleList> {
    final SmartApi client;

    ScheduleListResultType(SmartApi smartApi) {
        this.client = smartApi;
    }
}
