/*
 * Converts latitude and longitude between offset map coordinate systems and measures surface
 * distance between two points. The conversions use the static ellipsoid constants and return
 * GeoPoint pairs. getDistance takes degrees and returns kilometres.
 */
package com.valvirel.genius.util;

/**
 * CoordinateUtil
 */
public final class CoordinateUtil {
    public static double PI = 3.14159265358979324;
    public static double semiMajorAxis = 6378245.0;
    public static double eccentricitySquared = 0.00669342162296594323;

    private static double toRadians(double degrees) {
        return PI * degrees / 180.0;
    }

    /**
     * Approximate inverse of the forward offset: computes the offset point for the input, then
     * reflects it through the input.
     */
    public static GeoPoint gcj02ToWgs84(double lat, double lng) {
        GeoPoint geoPoint;
        // Points outside the box lng 72.004 to 137.8347, lat 0.8293 to 55.8271 get no offset, so
        // the reflection below returns them unchanged: 2·lng − lng = lng.
        boolean outOfChina = (lng < 72.004 || lng > 137.8347) || (lat < 0.8293 || lat > 55.8271) ? true : false;
        if (outOfChina) {
            geoPoint = new GeoPoint(lat, lng);
        } else {
            // Both offset series are evaluated on the displacement from lat 35, lng 105 and come
            // out in metres-like units before scaling.
            double y = lat - 35.0;
            double x = lng - 105.0;
            double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
            dLat += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
            dLat += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
            dLat += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
            y = lat - 35.0;
            x = lng - 105.0;
            double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
            dLng += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
            dLng += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
            dLng += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
            // magic is 1 − e²·sin²(lat). The meridian radius a(1 − e²)/magic^1.5 and the parallel
            // radius a/√magic·cos(lat) turn the two series into degree offsets.
            double radLat = lat / 180.0 * PI;
            double magic = Math.sin(radLat);
            magic = 1 - eccentricitySquared * magic * magic;
            double sqrtMagic = Math.sqrt(magic);
            dLat = (dLat * 180.0) / ((semiMajorAxis * (1 - eccentricitySquared)) / (magic * sqrtMagic) * PI);
            dLng = (dLng * 180.0) / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * PI);
            geoPoint = new GeoPoint(lat + dLat, lng + dLng);
        }
        // The offset is subtracted instead of added: input 30.000 with offset point 30.002 yields
        // 29.998.
        double gLng = 2 * lng - geoPoint.getLng();
        double gLat = 2 * lat - geoPoint.getLat();
        return new GeoPoint(gLat, gLng);
    }

    /**
     * Removes the fixed shift of 0.0065 in longitude and 0.006 in latitude, then corrects the
     * polar radius and angle by small sine and cosine terms before converting back to latitude and
     * longitude.
     */
    public static GeoPoint bd09ToGcj02(double bd09Lat, double bd09Lng) {
        double x = bd09Lng - 0.0065;
        double y = bd09Lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI);
        double bdLng = z * Math.cos(theta);
        double bdLat = z * Math.sin(theta);
        return new GeoPoint(bdLat, bdLng);
    }

    /**
     * Haversine formula: a and b are the latitude and longitude differences in radians, and s is
     * the central angle between the points.
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = toRadians(lat1);
        double radLat2 = toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = toRadians(lng1) - toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        // Multiplying the angle by 6378.137 gives kilometres.
        s = s * 6378.137;//EARTH_RADIUS;
        // Rounds to four decimals, i.e. to 0.1 m: 1.23456 km becomes 1.2346.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    /**
     * Immutable latitude and longitude pair; toString gives "lat,lng" with no space.
     */
    public static final class GeoPoint {

        private double lat;
        private double lng;

        public GeoPoint(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public final double getLat() {
            return lat;
        }

        public final double getLng() {
            return lng;
        }

        @Override
        public final String toString() {
            return lat + "," + lng;
        }
    }
}
