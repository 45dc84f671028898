/*
 * Holds the city list grouped by initial letter, as Gson fills it. getCharCount returns 0 when
 * data is absent.
 */
package com.valvirel.app.smartapi.json;

import java.util.ArrayList;

/**
 * Json of 城市列表: the cities grouped under their initial letter.
 */
public class JsonCityList extends JsonBase {
    private ArrayList<CharCitys> data;

    public int getCharCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * No null or range check; callers should keep index below getCharCount().
     */
    public CharCitys getCharCityAt(int index) {
        return data.get(index);
    }

    public static class CharCitys {
        public String tag_name;
        public ArrayList<City> city_list;
    }

    public static class City {
        public Integer city_id;
        public String city;
    }
}
