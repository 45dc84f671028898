/*
 * Connecting-flight result holding one Price and a list of flight legs.
 */
package io.rong.im.common.extra;

import com.valvirel.app.smartapi.json.JsonBase;

import java.util.ArrayList;

public class JsonConnectingFlight extends JsonBase {
    public Integer Price;
    public ArrayList<JsonFlightBase> Items;
}
