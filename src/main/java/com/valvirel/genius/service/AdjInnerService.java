/*
 * Service that, when bound, puts itself in the foreground with a fixed id and an empty
 * notification and returns no binder.
 */
package com.valvirel.genius.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AdjInnerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        startForeground(32852, new Notification());
        return null;
    }
}
