/*
 * Holds the input string and its list of PlaceData entries, exposed only through getters.
 */
package com.valvirel.app.smartapi.json.addrsug;

import java.util.ArrayList;

public class AddrSugData {
    private String input;
    private ArrayList<PlaceData> place_data;

    public String getInput() {
        return input;
    }

    public ArrayList<PlaceData> getPlace_data() {
        return place_data;
    }
}
