/*
 * Stores per-user reminder schedules in a content provider, expands each schedule into separate
 * remind rows, and keeps one exact alarm armed for the earliest pending remind. Bound clients use
 * RemindBinder to add, cancel, sync and query. Adds and cancels also call SmartApi, and its Volley
 * listeners later write server ids, delete confirmed rows or reconcile the local table with the
 * server list. When the alarm fires, onStartCommand marks every remind in that minute executed,
 * queues one successor for each repeating remind, re-arms the alarm and opens AlarmActivity.
 * onCreate sets the shared resolver that every path uses.
 */
package com.valvirel.genius.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.app.smartapi.json.ScheduleList;
import com.valvirel.genius.activity.AlarmActivity;
import com.valvirel.genius.remind.RemindConnection;
import com.valvirel.genius.remind.RemindDatabaseHelper;
import com.valvirel.genius.remind.RemindItem;
import com.valvirel.genius.remind.RemindList;
import com.valvirel.genius.remind.RemindProvider;
import com.valvirel.genius.remind.ScheduleItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class RemindService extends Service {

    /**
     * Also used as the log tag by RemindErrorListener in this package.
     */
    final static String logTag = RemindService.class.getSimpleName();

    /**
     * Upload callback: links the local schedule id captured at construction to the id the server
     * assigned, and sets the row's status to 0 so the sync pass no longer re-uploads it.
     */
    private final class ServerIdUpdateListener implements Response.Listener {

        private String scheduleId;

        @Override
        public final void onResponse(Object response) {
            JSONObject jsonObject = (JSONObject) response;
            if (jsonObject != null) {
                try {
                    // Expects a response shaped like {"data": {"schedule_id": n}}. A missing key
                    // throws JSONException, which is only logged, so the row keeps its old status.
                    jsonObject = jsonObject.getJSONObject("data");
                    if (jsonObject != null) {
                        int id = jsonObject.getInt("schedule_id");
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("status", 0);
                        contentValues.put("server_schedule_id", id);
                        resolver.update(RemindProvider.SCHEDULE_URI, contentValues,
                            "schedule_id = ?",
                            new String[]{scheduleId});
                    }
                } catch (JSONException e) {
                    Log.e("Tag", "", e);
                }
            }
        }

        public ServerIdUpdateListener(int id) {
            scheduleId = String.valueOf(id);
        }
    }

    /**
     * Removes the local schedule row only when the server answers with data true. Any other answer
     * leaves the row in place, so a later sync can send the delete again. Remind rows of that
     * schedule are not touched here.
     */
    private final class DeleteScheduleListener implements Response.Listener {

        private String scheduleId;

        @Override
        public final void onResponse(Object response) {
            JSONObject jsonObject = (JSONObject) response;
            if (jsonObject != null) {
                try {
                    if (jsonObject.getBoolean("data")) {
                        resolver.delete(RemindProvider.SCHEDULE_URI,
                            "schedule_id = ?", new String[]{scheduleId});
                    }
                } catch (JSONException e) {
                    Log.e(RemindService.logTag, "", e);
                }
            }
        }

        public DeleteScheduleListener(int id) {
            scheduleId = String.valueOf(id);
        }
    }

    /**
     * Reconciles local schedules with the server list that cancelSchedule requests. It keeps the
     * session key, used to match and store the user_id column, and the user id, which is sent with
     * server calls.
     */
    private final class ScheduleSyncListener implements Response.Listener {

        private String sessionKey;
        private String userId;

        @Override
        public final void onResponse(Object response) {
            ScheduleList scheduleList = (ScheduleList) response;
            // A nonzero error code skips the whole pass, including re-arming the alarm.
            if (scheduleList.getErrorCode() == 0) {
                ArrayList<ScheduleList.Schedule> schedules = scheduleList.getSchedules();
                // Stays null when the server sends no list. pendingWhere then drops its server-id
                // filter, so every local schedule of the session counts as unknown to the server.
                String[] remoteSchedules = null;
                if (schedules != null) {
                    remoteSchedules = new String[schedules.size()];
                    for (int i = 0; i < schedules.size(); i++) {
                        ScheduleList.Schedule schedule = schedules.get(i);
                        remoteSchedules[i] = String.valueOf(schedule.getScheduleId());
                        Cursor cursor = resolver.query(RemindProvider.SCHEDULE_URI,
                            scheduleColumns,
                            "server_schedule_id = ?",
                            new String[]{remoteSchedules[i]}, null);
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                // Column 5 is status. Status 1 rows already exist on the server,
                                // so they are set to 0. For status 2 rows the server is asked to
                                // delete, and DeleteScheduleListener removes them locally if it
                                // succeeds.
                                int status = cursor.getInt(5);
                                if (status == 1) {
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("status", 0);
                                    resolver
                                        .update(RemindProvider.SCHEDULE_URI, contentValues,
                                            "server_schedule_id = ?", new String[]{remoteSchedules[i]});
                                } else if (status == 2) {
                                    int localScheduleId = cursor.getInt(0);
                                    int serverScheduleId = cursor.getInt(1);
                                    SmartApi.peekInstance().deleteSchedule(userId, serverScheduleId,
                                        new DeleteScheduleListener(localScheduleId), errorListener);
                                }

                            } else {
                                // A server schedule with no local row is stored with status 0,
                                // which records the server id, skips the upload in insertSchedule
                                // and expands its reminds. The session key goes in the user_id
                                // slot, matching the user_id filter in pendingWhere.
                                insertSchedule(sessionKey, userId, schedule.getScheduleId(),
                                    schedule.getText(), schedule.getLoop(),
                                    schedule.getNextRemindTime(), 0);
                            }
                            cursor.close();
                        }
                    }
                }

                // Local schedules the server no longer knows: re-upload pending ones, drop the rest
                ArrayList<String> pendingDeleteList = new ArrayList<>();
                // The server ids themselves are the selection arguments; they fill the
                // placeholders of the not-in list.
                Cursor localNotSync = resolver.query(RemindProvider.SCHEDULE_URI, scheduleColumns,
                    pendingWhere(remoteSchedules), remoteSchedules, null);
                if (localNotSync != null) {
                    while (localNotSync.moveToNext()) {
                        // Status 1 means the schedule was created locally and not yet uploaded.
                        // Its text, loop and schedule_time (columns 6, 2, 3) are sent, and the new
                        // server id is written back. Rows with any other status are collected for
                        // local deletion.
                        if (localNotSync.getInt(5) == 1) {
                            SmartApi.peekInstance().addSchedule(userId, localNotSync.getString(6),
                                localNotSync.getString(2), localNotSync.getInt(3),
                                new ServerIdUpdateListener(localNotSync.getInt(0)), errorListener);
                        } else {
                            pendingDeleteList.add(String.valueOf(localNotSync.getInt(0)));
                        }
                    }

                    if (pendingDeleteList.size() != 0) {
                        // Builds one placeholder per id, so all stale rows go in a single delete;
                        // for example, three ids give "schedule_id in (?,?,?)".
                        StringBuilder builder = new StringBuilder();
                        builder.append("schedule_id");
                        builder.append(" in (");

                        int count = pendingDeleteList.size();
                        String[] scheduleIds = new String[pendingDeleteList.size()];
                        pendingDeleteList.toArray(scheduleIds);
                        for (int i = 0; i < count; i++) {
                            builder.append("?");
                            if (i < count - 1) {
                                builder.append(",");
                            }
                        }
                        builder.append(")");

                        resolver.delete(RemindProvider.SCHEDULE_URI, builder.toString(), scheduleIds);
                    }
                }
                // Re-arms the alarm for reminds that insertSchedule added above. The server calls
                // started in this pass finish later and do not re-arm it.
                scheduleNextAlarm();
            }
        }

        /**
         * Builds the selection for this session's rows whose server id is not in ids. The key is
         * escaped inline and the ids are bound as arguments. For example, key abc with two ids
         * gives user_id = 'abc' and server_schedule_id not in (?,?). A null key gives user_id =
         * null, which in SQL matches no row.
         */
        private String pendingWhere(String[] ids) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("user_id");
            stringBuilder.append(" = ");
            stringBuilder.append(sessionKey == null ? "null" : DatabaseUtils.sqlEscapeString(sessionKey));
            if (ids != null) {
                stringBuilder.append(" and ");
                stringBuilder.append("server_schedule_id");
                stringBuilder.append(" not in (");
                int length = ids.length;
                for (int i = 0; i < length; i++) {
                    stringBuilder.append("?");
                    if (i < length - 1) {
                        stringBuilder.append(",");
                    }
                }
                stringBuilder.append(")");
            }
            return stringBuilder.toString();
        }

        public ScheduleSyncListener(String sessionKey, String userId) {
            this.sessionKey = sessionKey;
            this.userId = userId;
        }
    }

    /**
     * Binder returned from onBind. Its methods turn client calls into provider queries and
     * updates, and into SmartApi requests.
     */
    protected final class RemindBinder extends RemindConnection.RemindConnectionStub {

        @Override
        public final com.valvirel.genius.remind.ScheduleList querySchedules(String userId) throws RemoteException {
            ArrayList<ScheduleItem> scheduleList = new ArrayList<>();
            Cursor cursor = resolver
                .query(RemindProvider.SCHEDULE_URI, scheduleColumns, "user_id = ?",
                    new String[]{userId}, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Passes columns by index in this order: schedule_id, server id, loop, text
                    // (6), schedule_time, finished_time, status.
                    scheduleList.add(
                        new ScheduleItem(cursor.getInt(0), cursor.getInt(1), cursor.getString(2),
                            cursor.getString(6),
                            cursor.getInt(3), cursor.getInt(4), cursor.getInt(5)));
                }
            }
            // Returns an empty list, not null, when the provider returns no cursor.
            return new com.valvirel.genius.remind.ScheduleList(scheduleList);
        }

        @Override
        public final RemindList queryReminds(String userId, int beginTime, int endTime, int status)
            throws RemoteException {
            RemindList remindList = null;
            Cursor cursor = null;
            // The All filter returns every status except Deleting; any other value returns only
            // that status. Both time bounds are exclusive, and rows come earliest first.
            if (status == RemindDatabaseHelper.ScheduleStates.ScheduleState.All.getValue()) {
                cursor = resolver.query(RemindProvider.REMIND_URI, remindColumns,
                    "user_id = ? and remind_time > ? and remind_time < ? and status != ? ",
                    new String[]{userId, String.valueOf(beginTime), String.valueOf(endTime),
                        RemindDatabaseHelper.ScheduleStates.ScheduleState.Deleting.toString()},
                    "remind_time asc");
            } else {
                cursor = resolver.query(RemindProvider.REMIND_URI, remindColumns,
                    "user_id = ? and status = ? and remind_time > ? and remind_time < ?",
                    new String[]{userId, String.valueOf(status), String.valueOf(beginTime),
                        String.valueOf(endTime)},
                    "remind_time asc");
            }
            if (cursor != null) {
                ArrayList<RemindItem> remindItems = new ArrayList<>();
                while (cursor.moveToNext()) {
                    // Passes remind_id, remind_time, text, loop, schedule and status, from indices
                    // 0, 1, 3, 4, 5 and 2.
                    remindItems.add(
                        new RemindItem(cursor.getInt(0), cursor.getInt(1), cursor.getString(3),
                            cursor.getString(4), cursor.getInt(5), cursor.getInt(2)));
                }
                remindList = new RemindList(remindItems);
            }
            // Null when the provider returns no cursor, unlike querySchedules.
            return remindList;
        }

        @Override
        public final boolean addRemind(String userId, String sessionKey, String text, String loop,
                                       int time)
            throws RemoteException {
            // Status 1 makes insertSchedule upload the schedule. A true result re-arms the alarm
            // so that a new, earlier remind is picked up.
            boolean result = insertSchedule(userId, sessionKey, -1, text, loop, time, 1);
            if (result) getRemindCount();
            return result;
        }

        /**
         * Sets the Deleting status on a local schedule and on all its reminds, then asks the
         * server to delete it. Returns true only when both updates change rows. A schedule with no
         * remind rows, such as a one-off whose time has passed, stays marked Deleting but returns
         * false, and no server call is sent.
         */
        @Override
        public final boolean addSchedule(String session, String userId, int scheduleId)
            throws RemoteException {
            boolean result = false;
            Cursor cursor = resolver.query(RemindProvider.SCHEDULE_URI, scheduleColumns,
                "schedule_id = ?", new String[]{String.valueOf(scheduleId)},
                null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // The server id is read before the update because the server delete call needs
                    // it.
                    int serverScheduleId = cursor.getInt(1);
                    ContentValues contentValues = new ContentValues();
                    contentValues
                        .put("status", RemindDatabaseHelper
                            .ScheduleStates.ScheduleState.Deleting.getValue());
                    int update =
                        resolver.update(RemindProvider.SCHEDULE_URI, contentValues,
                            "schedule_id = ?",
                            new String[]{String.valueOf(scheduleId)});
                    if (update > 0) {
                        update = resolver.update(RemindProvider.REMIND_URI, contentValues,
                            "schedule = ?",
                            new String[]{String.valueOf(scheduleId)});
                        if (update > 0) {
                            result = true;
                            SmartApi.peekInstance().deleteSchedule(userId, serverScheduleId,
                                new DeleteScheduleListener(scheduleId), errorListener);
                        }
                    }
                }
            }
            return result;
        }

        @Override
        public final void cancelSchedule(String sessionKey, String userId) throws RemoteException {
            // Starts a full sync. The server list arrives in ScheduleSyncListener, which
            // reconciles rows and re-arms the alarm; nothing changes locally until that response
            // comes back.
            SmartApi.peekInstance().getSchedules(userId, new ScheduleSyncListener(sessionKey, userId),
                errorListener);
        }

        @Override
        public final boolean setRemindDone(int remindId, int status) {
            // Writes any status to one remind and returns true when a row was updated. The alarm
            // is not re-armed here.
            boolean result = false;
            ContentValues contentValues = new ContentValues();
            contentValues.put("status", status);
            int update = resolver.update(RemindProvider.REMIND_URI, contentValues,
                "remind_id = ?", new String[]{String.valueOf(remindId)});
            if (update > 0) {
                result = true;
            }
            return result;
        }

        @Override
        public final int getRemindCount() {
            // Re-arms the alarm, then returns the id of the remind it is armed for, or 0 when
            // nothing is pending.
            return scheduleNextAlarm();
        }
    }

    /**
     * Set in onCreate. Every query, update and listener goes through it.
     */
    private ContentResolver resolver;
    /**
     * Cursor reads rely on this order: 0 id, 1 server id, 2 loop, 3 time, 4 finished time, 5
     * status, 6 text.
     */
    private String[] scheduleColumns = {
        "schedule_id",
        "server_schedule_id",
        "loop",
        "schedule_time",
        "finished_time",
        "status",
        "text"
    };
    /**
     * Cursor reads rely on this order: 0 id, 1 time, 2 status, 3 text, 4 loop, 5 schedule, 6
     * user_id.
     */
    private String[] remindColumns = {
        "remind_id",
        "remind_time",
        "status",
        "text",
        "loop",
        "schedule",
        "user_id"
    };
    /**
     * One listener shared by all SmartApi calls. A failed request is only logged, so the affected
     * rows keep their status.
     */
    private Response.ErrorListener errorListener = new RemindErrorListener(this);
    public static AtomicInteger counter = new AtomicInteger(0);
    private RemindBinder binder = new RemindBinder();
    /**
     * The latest pending intent given to AlarmManager; scheduleNextAlarm replaces it each time it
     * finds a remind.
     */
    private PendingIntent alarmIntent;

    // Stores a schedule and expands it into the remind rows for its loop
    private boolean insertSchedule(String userId, String sessionKey, int serverScheduleId, String text,
                                   String loop, int time, int status) {
        ContentValues contentValues = new ContentValues();
        // All times here are Unix seconds held in an int.
        int now = (int) (System.currentTimeMillis() / 1000L);
        // Status 0 marks a schedule that came from the server, so a server id is stored only then.
        // Locally created schedules get theirs later from ServerIdUpdateListener.
        if (status == 0) {
            contentValues.put("server_schedule_id", serverScheduleId);
        }
        contentValues.put("user_id", userId);
        contentValues.put("loop", loop);
        contentValues.put("text", text);
        contentValues.put("schedule_time", time);
        contentValues.put("status", status);
        Uri uri = resolver.insert(RemindProvider.SCHEDULE_URI, contentValues);
        if (uri != null) {
            // Reads the new row back through its uri to learn the generated schedule_id. If that
            // fails, it returns false before any upload or remind rows.
            Cursor cursor = resolver.query(uri, scheduleColumns, null, null, null);
            if (cursor == null || !cursor.moveToNext()) {
                return false;
            }
            int scheduleId = cursor.getInt(0);
            // Only status 1 uploads. Here sessionKey is passed as the first argument.
            if (status == 1) {
                SmartApi.peekInstance().addSchedule(sessionKey, text, loop, time,
                    new ServerIdUpdateListener(scheduleId), errorListener);
            }

            // All remind rows share the schedule id, text, user and loop; only remind_time changes
            // between inserts.
            contentValues = new ContentValues();
            contentValues.put("schedule", scheduleId);
            contentValues.put("text", text);
            contentValues.put("user_id", userId);
            contentValues.put("loop", loop);
            switch (loop) {
                case "no":
                    // A one-off whose time has passed gets no remind row, but its schedule row
                    // stays.
                    if (time > now) {
                        contentValues.put("remind_time", time);
                        resolver.insert(RemindProvider.REMIND_URI, contentValues);
                    }
                    break;
                case "day": {
                    // Skips whole days until time plus start days is at or after now. For example,
                    // time = now - 100000 gives start 2, so 30 daily reminds begin at time +
                    // 172800.
                    int start = 0;
                    while (start * 86400 + time < now) {
                        start += 1;
                    }
                    for (int i = start; i < start + 30; i++) {
                        contentValues.put("remind_time", 86400 * i + time);
                        resolver.insert(RemindProvider.REMIND_URI, contentValues);
                    }
                    break;
                }
                case "week": {
                    // Same as the daily case in 7-day steps, queuing 12 weeks.
                    int start = 0;
                    while ((86400 * 7) * start + time < now) {
                        start += 1;
                    }
                    for (int i = start; i < start + 12; i++) {
                        contentValues.put("remind_time", (86400 * 7) * i + time);
                        resolver.insert(RemindProvider.REMIND_URI, contentValues);
                    }
                    break;
                }
                case "month": {
                    // Steps by calendar months, so the day of month is clamped in short months:
                    // Jan 31 moves to the last day of February, and later steps continue from the
                    // clamped date. Three reminds are queued, starting with the first month at or
                    // after now.
                    Calendar calendar = Calendar.getInstance(Locale.CHINA);
                    calendar.setTime(new Date(time * 1000L));
                    while (time < now) {
                        calendar.add(Calendar.MONTH, 1);
                        time = (int) (calendar.getTimeInMillis() / 1000L);
                    }
                    for (int i = 0; i < 3; i++) {
                        contentValues.put("remind_time", (int) (calendar.getTimeInMillis() / 1000L));
                        resolver.insert(RemindProvider.REMIND_URI, contentValues);
                        calendar.add(Calendar.MONTH, 1);
                    }
                    break;
                }
                // An unknown loop value stores the schedule with no reminds and still returns
                // true.
                default:
                    break;
            }
        }
        return true;
    }

    /**
     * Arms one alarm for the earliest Normal remind after now and returns its remind_id. When
     * there is none it returns 0 and neither sets nor cancels an alarm.
     */
    private int scheduleNextAlarm() {
        int pid = 0;
        long millis = System.currentTimeMillis();
        // The limit is put in the sort-order argument because this query signature has no separate
        // limit parameter.
        Cursor cursor = resolver.query(RemindProvider.REMIND_URI, remindColumns,
            "remind_time > ? and status = ?",
            new String[]{String.valueOf(millis / 1000),
                RemindDatabaseHelper.ScheduleStates.ScheduleState.Normal.toString()},
            "remind_time asc limit 1");
        if (cursor != null && cursor.moveToFirst()) {
            pid = cursor.getInt(0);
            int sid = cursor.getInt(5);
            long remindTime = cursor.getInt(1);
            String text = cursor.getString(3);
            String loop = cursor.getString(4);
            int userId = cursor.getInt(6);
            // Turns the wall-clock remind time into a delay; for example, remind_time 1000 at now
            // 999500 ms gives 500 ms. The delay is added to elapsedRealtime, so later wall-clock
            // changes do not move the alarm.
            millis = 1000L * remindTime - millis;
            Log.e(logTag, "Bring Alarm After " + String.valueOf(millis));
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(getBaseContext(), RemindService.class);
            intent.setAction("com.valvirel.remind.alarm");
            intent.putExtra("user_id", userId);
            intent.putExtra("remind_id", pid);
            intent.putExtra("schedule", sid);
            intent.putExtra("text", text);
            intent.putExtra("loop", loop);
            intent.putExtra("remind_time", (int) remindTime);
            // Uses the same request code and intent each time, and FLAG_CANCEL_CURRENT cancels the
            // previous pending intent, so only the newest alarm can deliver.
            alarmIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            // Android 6 and later use the exact call that also fires in Doze. From 4.4, setExact
            // is needed for exact timing. Earlier releases use set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + millis, alarmIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + millis, alarmIntent);
            } else {
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + millis, alarmIntent);
            }
        }
        return pid;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(logTag, "onStartCommand");
        if (intent != null && TextUtils.equals("com.valvirel.remind.alarm", intent.getAction())) {
            Intent alarmIntent = new Intent(getBaseContext(), AlarmActivity.class);
            int remindId = intent.getIntExtra("remind_id", 0);
            int schedule = intent.getIntExtra("schedule", 0);
            int remindTime = intent.getIntExtra("remind_time", 0);
            int userId = intent.getIntExtra("user_id", 0);
            // Rounds down to the minute and steps back one second for the exclusive bounds. For
            // example, remind_time 1000 gives 959, which matches 960 through 1019. Reminds of
            // every user and status in that window fire together.
            remindTime = remindTime / 60 * 60 - 1;
            Cursor cursor = resolver.query(RemindProvider.REMIND_URI, remindColumns,
                "remind_time > ? and remind_time < ?",
                new String[]{String.valueOf(remindTime), String.valueOf(remindTime + 61)}, null);
            // If no rows fall in the window, for example because they were removed after arming,
            // it only re-arms.
            if (cursor != null && cursor.getCount() != 0) {
                int count = cursor.getCount();
                int i = 0;
                String[] remindIds = new String[count];
                String[] loops = new String[count];
                int[] schedules = new int[count];
                String[] userIds = new String[count];
                boolean[] deleting = new boolean[count];
                ArrayList<String> texts = new ArrayList<>();
                StringBuilder selection = new StringBuilder();
                // The placeholder list grows with each row, "?" for the first and ",?" for each
                // later one, so it always matches remindIds.
                selection.append(" in (");
                if (cursor.moveToFirst()) {
                    selection.append("?");
                    remindIds[i] = String.valueOf(cursor.getInt(0));
                    loops[i] = cursor.getString(4);
                    schedules[i] = cursor.getInt(5);
                    userIds[i] = cursor.getString(6);
                    // Deleting rows are still marked Executed below, but this flag keeps them from
                    // getting a successor.
                    deleting[i] = cursor.getInt(2)
                        == RemindDatabaseHelper.ScheduleStates.ScheduleState.Deleting.getValue();
                    texts.add(cursor.getString(3));
                    i++;
                }

                while (cursor.moveToNext()) {
                    selection.append(",?");
                    remindIds[i] = String.valueOf(cursor.getInt(0));
                    loops[i] = cursor.getString(4);
                    schedules[i] = cursor.getInt(5);
                    userIds[i] = cursor.getString(6);
                    deleting[i] = cursor.getInt(2)
                        == RemindDatabaseHelper.ScheduleStates.ScheduleState.Deleting.getValue();
                    texts.add(cursor.getString(3));
                    i++;
                }
                selection.append(")");

                // Returns to the start of the minute; for example, 959 becomes 960. Successors are
                // timed from this value, not from each row's own remind_time.
                remindTime += 1;
                ContentValues contentValues = new ContentValues();
                contentValues.put("status",
                    RemindDatabaseHelper.ScheduleStates.ScheduleState.Executed.getValue());
                resolver.update(RemindProvider.REMIND_URI, contentValues,
                    "remind_id" + selection.toString(), remindIds);

                String loop;
                // Each repeating remind that fired gets one successor at the far end of its
                // window: +30 days, +12 weeks or +3 months. These are the spans insertSchedule
                // fills, so the number queued per schedule stays the same. Every successor takes
                // schedule and user_id from its own row; Deleting reminds get no successor.
                for (int i1 = 0; i1 < count; i1++) {
                    loop = loops[i1];
                    if (!deleting[i1] && !TextUtils.equals("no", loop)) {
                        contentValues = new ContentValues();
                        contentValues.put("schedule", schedules[i1]);
                        contentValues.put("text", texts.get(i1));
                        contentValues.put("user_id", userIds[i1]);
                        contentValues.put("loop", loop);
                        switch (loop) {
                            case "day":
                                contentValues.put("remind_time",
                                    remindTime + 30 * 86400);
                                break;
                            case "week":
                                contentValues.put("remind_time",
                                    remindTime + (86400 * 7) * 12);
                                break;
                            case "month":
                                Calendar calendar = Calendar.getInstance(Locale.CHINA);
                                calendar.setTime(new Date((long) remindTime * 1000));
                                calendar.add(Calendar.MONTH, 3);
                                contentValues.put("remind_time",
                                    (int) (calendar.getTimeInMillis() / 1000));
                                break;
                            default:
                                break;
                        }
                        resolver.insert(RemindProvider.REMIND_URI, contentValues);
                    }
                }
                // Re-arms before showing the activity. The fired rows are now Executed, so the
                // query skips them.
                scheduleNextAlarm();
                // The activity gets only the remind id that armed the alarm, together with the
                // texts of every remind fired in the window.
                alarmIntent.putExtra("remind_id", remindId);
                alarmIntent.putStringArrayListExtra("text", texts);
                alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(alarmIntent);
            } else {
                scheduleNextAlarm();
            }
        }
        // Asks the system to restart the service if it is killed.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs with the context before any binder call or listener reaches
        // SmartApi.peekInstance().
        SmartApi.getInstance(getBaseContext());
        resolver = getContentResolver();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.e(logTag, "onBind");
        // Every bind, whatever its intent, gets the same RemindBinder.
        return binder.asBinder();
    }
}
