/*
 * Keeps the given LocationProvider unchanged beside the base state. Any sending still goes through
 * InputProvider and its conversation check.
 */
package io.rong.im.provider.input;

import android.content.Context;

import io.rong.im.provider.LocationProvider;

/**
 * The location input; the LocationProvider it is given finds the place to send.
 */
public class LocationInputProvider extends InputProvider {

    LocationProvider mLocationProvider;

    public LocationInputProvider(Context context, LocationProvider locationProvider) {
        super(context);
        mLocationProvider = locationProvider;
    }
}
