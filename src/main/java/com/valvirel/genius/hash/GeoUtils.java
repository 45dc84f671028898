/*
 * Converts latitude/longitude pairs between offset coordinate systems and measures great-circle
 * distance. gcj02Encrypt applies a polynomial-plus-sine offset that is scaled by the ellipsoid
 * constants below. gcj02ToBd09 applies a fixed shift and a small polar adjustment.
 * calculateDistance returns kilometres.
 */
package com.valvirel.genius.hash;

/**
 * 主要用于计算两经纬度之间的距离
 */
public final class GeoUtils {
  /**
   * Public and mutable. toRadians and both conversions read it, so changing it alters every
   * result.
   */
  public static double PI = 3.14159265358979324;
  public static double semiMajorAxis = 6378245.0;
  public static double eccentricitySquared = 0.00669342162296594323;

  private static double toRadians(double d) {
    return d * PI / 180.0;
  }

  public static LatLng2 gcj02Encrypt(double lat, double lon) {
    LatLng2 latLng;
    // Points outside this rough longitude and latitude box get no offset, so the reflection at the
    // end returns them unchanged.
    if (lon < 72.004 || lon > 137.8347) {
      latLng = new LatLng2(lat, lon);
    } else if (lat < 0.8293 || lat > 55.8271) {
      latLng = new LatLng2(lat, lon);
    } else {
      double x;
      double y;
      x = lon - 105.0;
      y = lat - 35.0;
      double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
      dLat += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
      dLat += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
      dLat += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
      double dLon = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
      dLon += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
      dLon += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
      dLon += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;

      // Turns the offsets into degrees. The latitude offset is divided by the meridian radius of
      // curvature a(1-e²)/(1-e²sin²φ)^1.5, and the longitude offset by the parallel radius
      // a·cosφ/sqrt(1-e²sin²φ).
      double radLat = lat / 180.0 * PI;
      double magic = Math.sin(radLat);
      magic = 1 - eccentricitySquared * magic * magic;
      double sqrtMagic = Math.sqrt(magic);
      dLat = (dLat * 180.0) / ((semiMajorAxis * (1 - eccentricitySquared)) / (magic * sqrtMagic) * PI);
      dLon = (dLon * 180.0) / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * PI);

      double wgsLat = lat + dLat;
      double wgsLon = lon + dLon;
      latLng = new LatLng2(wgsLat, wgsLon);
    }
    // Reflects the shifted point about the input, so the result is the input minus the offset. For
    // an unshifted point, 2*lon - lon gives lon back.
    lon = 2 * lon - latLng.getLongitude();
    lat = 2 * lat - latLng.getLatitude();
    return new LatLng2(lat, lon);
  }

  public static LatLng2 gcj02ToBd09(final double lat, final double lon) {
    double x, y, z, theta, bdLon, bdLat;
    // Removes the fixed shift first, then perturbs the radius and the angle slightly before
    // converting back from polar form.
    x = lon - 0.0065;
    y = lat - 0.006;
    z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * GeoUtils.PI);
    theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI);
    bdLon = z * Math.cos(theta);
    bdLat = z * Math.sin(theta);

    return new LatLng2(bdLat, bdLon);
  }

  /**
   * 根据经纬度, 计算两点间的大圆距离
   *
   * @param lat1 纬度1
   * @param lon1 经度1
   * @param lat2 纬度2
   * @param lon2 经度2
   * @return 大圆距离
   */
  public static double calculateDistance(final double lat1, final double lon1,
                                         final double lat2, final double lon2) {
    double radLat1 = toRadians(lat1);
    double radLat2 = toRadians(lat2);
    double a = radLat1 - radLat2;
    double b = toRadians(lon1) - toRadians(lon2);
    // Haversine central angle in radians. Multiplying it by the radius in kilometres below gives
    // the distance in kilometres.
    double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
        Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
    double earthRadius = 6378.137;
    s = s * earthRadius;
    // Rounds to four decimals: 1.23456 becomes 12345.6, which rounds to 12346 and is returned as
    // 1.2346.
    s = Math.round(s * 10000) / 10000.0;

    return s;
  }

  /**
   * Immutable latitude/longitude pair whose toString gives "lat,lon" with no space.
   */
  public final static class LatLng2 {
    private double latitude, longitude;

    public LatLng2(final double latitude, final double longitude) {
      this.latitude = latitude;
      this.longitude = longitude;
    }

    public final double getLatitude() {
      return latitude;
    }

    public final double getLongitude() {
      return longitude;
    }

    @Override
    public final String toString() {
      return latitude + "," + longitude;
    }
  }
}
