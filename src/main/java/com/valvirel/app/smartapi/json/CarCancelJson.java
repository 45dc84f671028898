/*
 * Maps a response whose data object carries an integer cost. getData returns null when data is
 * absent.
 */
package com.valvirel.app.smartapi.json;

public class CarCancelJson extends JsonBase {
    private CarCancelData data;

    public CarCancelData getData() {
        return data;
    }

    public class CarCancelData{
        private int cost;

        public int getCost() {
            return cost;
        }
    }
}
