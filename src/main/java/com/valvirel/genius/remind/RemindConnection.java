/*
 * Binder interface for the reminder service, covering schedule and remind queries, inserts,
 * cancellation, state changes and a count. The nested stub registers itself under DESCRIPTOR.
 * asInterface resolves a binder only through queryLocalInterface, so a binder from another process
 * gives null rather than a proxy. No onTransact is overridden, so every call is a plain Java call
 * on the local object.
 */
package com.valvirel.genius.remind;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The calls RemindService's binder answers. The service runs in the app's process, so a client
 * gets the service's own binder object back from asInterface.
 */
public interface RemindConnection extends IInterface {

    ScheduleList querySchedules(String userId) throws RemoteException;

    RemindList queryReminds(String userId, int beginTime, int endTime, int status) throws RemoteException;

    boolean addRemind(String userId, String sessionKey, String text, String loop, int time) throws RemoteException;

    boolean addSchedule(String session, String userId, int scheduleId) throws RemoteException;

    void cancelSchedule(String sessionKey, String userId) throws RemoteException;

    boolean setRemindDone(int remindId, int status) throws RemoteException;

    int getRemindCount() throws RemoteException;

    abstract class RemindConnectionStub extends Binder implements RemindConnection {
        private static final String DESCRIPTOR = "com.valvirel.genius.remind.RemindConnection";

        public RemindConnectionStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null in, null out.
         */
        public static RemindConnection asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface returns the object that attachInterface registered, and only
            // when the descriptor matches.
            return (RemindConnection) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
