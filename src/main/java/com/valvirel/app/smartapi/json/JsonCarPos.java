/*
 * Maps a vehicle position response. Its data holds latitude, longitude and a timestamp kept as a
 * string, and getData returns null when data is absent.
 */
package com.valvirel.app.smartapi.json;

/**
 * 车辆位置Json
 */
public class JsonCarPos extends JsonBase {
    private CarPosData data;

    public CarPosData getData() {
        return data;
    }

    /**
     * Missing lat or lng keys leave the doubles at 0.
     */
    public class CarPosData{
        private double lat;
        private double lng;
        private String ts;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getTs() {
            return ts;
        }
    }
}
