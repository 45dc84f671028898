/*
 * Service that, when bound, enters the foreground with a fixed id and an empty notification and
 * returns no binder.
 */
package com.valvirel.genius.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class RemindInnerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        startForeground(32868, new Notification());
        return null;
    }
}
