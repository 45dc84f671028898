/*
 * Holds a named group of ride levels keyed by string and flattens them into a list.
 */
package com.valvirel.app.smartapi.json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 用车类型分组 json.
 */
@SuppressWarnings("unused")
public class JsonCarGroup {
    public String name;
    public HashMap<String, JsonTaxiItem> require_level;

    /**
     * 获取车型列表.
     *
     * @return
     */
    public ArrayList<JsonTaxiItem> getTaxiLevels() {
        // Copies only the map's values. Their order follows HashMap iteration, not the JSON order,
        // and a missing map yields an empty list.
        ArrayList<JsonTaxiItem> list = new ArrayList<>();
        if (require_level != null) {
            for (Map.Entry<String, JsonTaxiItem> item : require_level.entrySet()) {
                list.add(item.getValue());
            }
        }

        return list;
    }
}
