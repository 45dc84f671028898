/*
 * Flight-list card for one route and date. Items is null until the first addFlightItem call
 * creates the list.
 */
package io.rong.im.common.extra;

import java.util.ArrayList;

/**
 * 机票卡片
 */
public class JsonFlightCard {

    public String CityFrom;     // 起始机场名字
    public String CityTo;       // 降落机场名字
    public String FlightDate;   // 航班日期

    private ArrayList<JsonFlightItem> Items;

    /**
     * Treats a list that has not been created as empty.
     */
    public int getFlightCount() {
        if (Items != null) {
            return Items.size();
        }
        return 0;
    }

    public void addFlightItem(JsonFlightItem item) {
        if (Items == null) {
            Items = new ArrayList<>();
        }
        Items.add(item);
    }

    public String getCityFrom() {
        return CityFrom;
    }

    public String getCityTo() {
        return CityTo;
    }

    public String getFlightDate() {
        return FlightDate;
    }

    /**
     * Returns null for any non-negative index at or beyond the count, so a card without items
     * returns null for index 0.
     */
    public JsonFlightItem getFlightItem(int i) {
        if (i < getFlightCount()) {
            return Items.get(i);
        }
        return null;
    }

    /**
     * May return null when no item has been added.
     */
    public ArrayList<JsonFlightItem> getItems() {
        return Items;
    }
}
