/*
 * Declares location operations that send, update or request a position, each reporting its outcome
 * through the supplied LocationCallback.
 */
package rong.im.provider.location;

public interface LocationSender {

    void sendLocation(String content, double lon, double lat, LocationCallback callback);

    void updateLocation(String uri, boolean includingPoi, LocationCallback callback);

    void requestLocation(LocationCallback callback);

    void sendLocationWithFlag(String extra, boolean includingPoi, LocationCallback callback);
}
