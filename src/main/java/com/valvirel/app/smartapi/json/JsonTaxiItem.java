/*
 * One car level entry as parsed from JSON; all fields are strings.
 */
package com.valvirel.app.smartapi.json;

/**
 * 车型 json: one car level of a car group.
 */
public class JsonTaxiItem {
    public String name;
    public String car_level;
    public String is_default;
}
