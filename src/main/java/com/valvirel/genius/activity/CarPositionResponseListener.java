/*
 * Turns each driver position reply into map and text updates on the driver-taking screen. It
 * estimates arrival minutes from the distance to the origin, then places the car marker or moves
 * and rotates it. It enables driverLocView only while a valid position arrives. It reads and
 * writes the activity's driverMarker, lastLatitude, lastLongitude and bearingOffset fields.
 */
package com.valvirel.genius.activity;

import com.baidu.mapapi.utils.DistanceUtil;
import com.valvirel.app.smartapi.json.JsonCarPos;

final class CarPositionResponseListener
        implements com.android.volley.Response.Listener
{
    final DriverTakingActivity activity;

    CarPositionResponseListener(DriverTakingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response)
    {
        JsonCarPos carPos = (JsonCarPos)response;
        if ((carPos.getErrorCode() == 0) && (carPos.getData() != null))
        {
            double lat = carPos.getData().getLat();
            double lng = carPos.getData().getLng();
            // Distance in metres between the driver and the activity's origin, with both points
            // converted through toBaiduLatLng.
            double distance = DistanceUtil.getDistance(DriverTakingActivity.toBaiduLatLng(lat, lng), DriverTakingActivity.toBaiduLatLng(this.activity.originLatitude, this.activity.originLongitude));
            // A distance of -1 is skipped and the arrival text keeps its previous value. Otherwise
            // the int cast truncates: 2500 m gives 7.5, shown as 7, and anything under about 333 m
            // gives 0.
            if (distance != -1.0D) {
                // rough estimate: three minutes per kilometre
                this.activity.runOnUiThread(new EtaRunnable(this, (int)(distance / 1000.0D * 3.0D)));
            }
            // The first fix creates the marker and records the last position; later fixes only
            // move and rotate the existing marker and leave lastLatitude and lastLongitude as they
            // were.
            if (this.activity.driverMarker == null)
            {
                this.activity.driverMarker = DriverTakingActivity.addCarMarker(this.activity, lat, lng);
                this.activity.lastLatitude = lat;
                this.activity.lastLongitude = lng;
            }
            else
            {
                this.activity.driverMarker.setPosition(DriverTakingActivity.toBaiduLatLng(lat, lng));
                // The new rotation is the computed bearing negated plus the marker's current
                // rotation, and it is also kept in bearingOffset.
                this.activity.bearingOffset = DriverTakingActivity.computeBearing(this.activity, lat, lng) * -1.0F + this.activity.driverMarker.getRotate();
                this.activity.driverMarker.setRotate(this.activity.bearingOffset);
            }
            this.activity.driverLocView.setEnabled(true);
            return;
        }
        // A non-zero error code or empty data disables driverLocView and leaves the marker
        // untouched.
        this.activity.driverLocView.setEnabled(false);
    }
}
