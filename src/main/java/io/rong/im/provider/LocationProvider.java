/*
 * Starts a location request for a context and reports the result through LocationCallback, either
 * as a LocationMessage on success or as an error string on failure.
 */
package io.rong.im.provider;

import android.content.Context;

import io.rong.message.LocationMessage;

public interface LocationProvider {
    void onStartLocation(Context context, LocationProvider.LocationCallback callback);

    public interface LocationCallback {
        void onSuccess(LocationMessage message);

        void onFailure(String error);
    }
}
