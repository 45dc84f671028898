/*
 * Receives the results of location operations: sent points, updated coordinates, resolved
 * addresses and reported durations.
 */
package rong.im.provider.location;

public interface LocationCallback {
    void onLocationSent(String poi,double lon,double lat);
    void onLocationUpdated(String s, double lon, double lat);
    void onAddressResolved(String s,String address);
    void onTimeReported(String s,long duration);
}
