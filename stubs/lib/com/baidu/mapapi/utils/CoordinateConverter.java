// Stands in for the Baidu map SDK (com.baidu.mapapi.utils.CoordinateConverter), which no registry serves.
// It turns common (GCJ-02) coordinates into the map's own BD-09 coordinates.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {
    public enum CoordType { COMMON }

    private CoordType from;
    private LatLng coord;

    public CoordinateConverter from(CoordType from) {
        this.from = from;
        return this;
    }

    public CoordinateConverter coord(LatLng coord) {
        this.coord = coord;
        return this;
    }

    public LatLng convert() {
        if (coord == null || from == null) {
            return null;
        }
        return gcj02ToBd09(coord.latitude, coord.longitude);
    }

    private static LatLng gcj02ToBd09(double lat, double lng) {
        double factor = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * factor);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * factor);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}
