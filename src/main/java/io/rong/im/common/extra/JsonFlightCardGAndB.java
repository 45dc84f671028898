/*
 * Round-trip flight results, where each PairItems entry joins an outbound and a return flight
 * under one Price.
 */
package io.rong.im.common.extra;

import com.valvirel.app.smartapi.json.JsonBase;

import java.util.ArrayList;

/**
 * 装着去和回的机票卡片
 */
public class JsonFlightCardGAndB extends JsonBase {

    public class PairItems extends JsonCardItem {
        public Integer Price;
        public JsonFlightBase Go;
        public JsonFlightBase Back;
    }

    public ArrayList<PairItems> Items;
}
