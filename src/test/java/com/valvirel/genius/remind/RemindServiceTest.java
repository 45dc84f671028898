/*
 * Tests RemindService through its RemindConnection binder interface, with RemindProvider
 * registered as the content provider. Before each test a fresh service is created, its binder is
 * wrapped with RemindConnectionStub.asInterface, and now is fixed in epoch seconds. Tests add
 * reminders and query them by user, time window and state, checking counts, times and state
 * changes. Alarm tests take the intent armed in ShadowAlarmManager and hand it back to
 * onStartCommand. The sync test logs in through TestBackend and polls with settle until the
 * provider's rows reflect the server. The static login helper is also used by RemindScreenTest.
 */
package com.valvirel.genius.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.app.smartapi.json.TokenJson;
import com.valvirel.genius.R;
import com.valvirel.genius.TestBackend;
import com.valvirel.genius.activity.AlarmActivity;
import com.valvirel.genius.remind.RemindDatabaseHelper.ScheduleStates.ScheduleState;
import com.valvirel.genius.service.RemindService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Reminders through RemindService's binder, stored by RemindProvider.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindServiceTest {
    // User ids are numbers; the alarm carries the user as an int.
    private static final String USER = "1001";
    /**
     * Created before each test; its binder and content resolver are what the tests drive.
     */
    private RemindService service;
    private RemindConnection remind;
    /**
     * Epoch seconds at setup; every time in the tests is relative to it.
     */
    private int now;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(RemindProvider.class, RemindProvider.AUTHORITY);
        service = Robolectric.buildService(RemindService.class).create().get();
        remind = RemindConnection.RemindConnectionStub.asInterface(service.onBind(new Intent()));
        now = (int) (System.currentTimeMillis() / 1000L);
    }

    private RemindList all() throws Exception {
        // Reminders of any listed state, from now to 100 days ahead.
        return remind.queryReminds(USER, now, now + 100 * 86400, ScheduleState.All.getValue());
    }

    @Test
    public void addedRemindIsListedAndChangesState() throws Exception {
        // Loop "no" makes a one-off reminder.
        assertTrue(remind.addRemind(USER, "token", "drink water", "no", now + 3600));
        RemindList list = all();
        assertEquals(1, list.getCount());
        RemindItem item = list.getItem(0);
        assertEquals("drink water", item.getTitle());
        assertEquals(now + 3600, item.getTime());
        assertEquals(ScheduleState.Normal.getValue(), item.getState());

        assertTrue(remind.setRemindDone(item.getId(), ScheduleState.Disabled.getValue()));
        assertEquals(1, remind.queryReminds(USER, now, now + 86400, ScheduleState.Disabled.getValue()).getCount());
        assertEquals(0, remind.queryReminds(USER, now, now + 86400, ScheduleState.Normal.getValue()).getCount());

        // Cancelling marks the schedule and its reminds Deleting, which All leaves out.
        assertTrue(remind.addSchedule(USER, "token", item.getContent()));
        // The count is 0 because All leaves out the Deleting state.
        assertEquals(0, all().getCount());
    }

    @Test
    public void repeatingRemindsFillTheirPeriod() throws Exception {
        // The first time lies a day minus 60 seconds in the past. The first stored occurrence is
        // therefore now + 60, and 30 daily ones are stored.
        remind.addRemind(USER, "token", "daily", "day", now - 86400 + 60);
        RemindList list = all();
        assertEquals(30, list.getCount());
        // The first occurrence not before now, then one a day.
        assertEquals(now + 60, list.getItem(0).getTime());
        assertEquals(86400, list.getItem(1).getTime() - list.getItem(0).getTime());

        remind.addRemind(USER, "token", "weekly", "week", now + 60);
        remind.addRemind(USER, "token", "monthly", "month", now + 60);
        // Weekly adds 12 reminders and monthly adds 3, giving 30 + 12 + 3 = 45.
        assertEquals(30 + 12 + 3, all().getCount());
        // A one-off time in the past stores no remind.
        remind.addRemind(USER, "token", "late", "no", now - 60);
        // The total stays at 45.
        assertEquals(45, all().getCount());
    }

    @Test
    public void alarmOpensAlarmActivityWithTheText() throws Exception {
        // At the last second of a minute: the alarm's window takes in the whole minute.
        remind.addRemind(USER, "token", "take pills", "day", (now / 60 + 3) * 60 - 1);
        // Only checks that reminders were stored; the value is not used further.
        int remindId = remind.getRemindCount();
        assertTrue(remindId > 0);

        // The armed alarm starts the service with the alarm action.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) service.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        Intent alarmIntent = shadowOf(alarm.operation).getSavedIntent();
        // Replays the alarm as if the system had delivered it, with start id 1.
        service.onStartCommand(alarmIntent, 0, 1);

        // The service starts AlarmActivity through the application, so its shadow holds the
        // intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlarmActivity.class.getName(), started.getComponent().getClassName());
        AlarmActivity alarmActivity = Robolectric.buildActivity(AlarmActivity.class, started).setup().get();
        assertEquals("take pills", ((TextView) alarmActivity.findViewById(R.id.blur_content)).getText().toString());
        // The fired remind is Executed; the daily loop queues one more at the far end.
        assertEquals(1, remind.queryReminds(USER, now, now + 86400, ScheduleState.Executed.getValue()).getCount());
        // One occurrence became Executed and one more was queued at the far end, so 30 stay Normal
        // within 40 days.
        assertEquals(30, remind.queryReminds(USER, now, now + 40 * 86400, ScheduleState.Normal.getValue()).getCount());
    }

    /** Two daily reminders at the same minute fire together, and each is followed by a remind of its own schedule. */
    @Test
    public void remindsFiringTogetherEachQueueOneOfTheirOwnSchedule() throws Exception {
        // Both schedules get the same last second of the minute, so a single alarm covers them.
        int at = (now / 60 + 3) * 60 - 1;
        remind.addRemind(USER, "token", "take pills", "day", at);
        remind.addRemind(USER, "token", "water plants", "day", at);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) service.getSystemService(Context.ALARM_SERVICE));
        // Picks the first armed alarm whose intent has the alarm action, ignoring any other
        // scheduled alarms.
        Intent fired = alarms.getScheduledAlarms().stream().map(alarm -> shadowOf(alarm.operation).getSavedIntent())
                .filter(intent -> "com.valvirel.remind.alarm".equals(intent.getAction())).findFirst().get();
        service.onStartCommand(fired, 0, 1);
        assertEquals(2, remind.queryReminds(USER, now, now + 86400, ScheduleState.Executed.getValue()).getCount());

        Map<String, Set<Integer>> schedulesByText = new HashMap<>();
        Cursor cursor = service.getContentResolver().query(RemindProvider.REMIND_URI, new String[]{"text", "schedule"}, null, null, null);
        while (cursor.moveToNext()) schedulesByText.computeIfAbsent(cursor.getString(0), text -> new HashSet<>()).add(cursor.getInt(1));
        cursor.close();
        // One id per text means the reminder queued after firing belongs to its own schedule, not
        // the other one.
        assertEquals(1, schedulesByText.get("take pills").size());
        assertEquals(1, schedulesByText.get("water plants").size());
    }

    /** Logs a user in through SmartApi against the backend stand-in; answers its token and user id. */
    static String[] login(String phone) throws Exception {
        TokenJson token = TestBackend.logIn(phone);
        // Token first, user id second, the order RemindScreenTest relies on.
        return new String[]{token.getUToken(), token.getUserId()};
    }

    /** The user's local schedules as text=server id, in order. */
    private String schedules(String userId) {
        Cursor cursor = service.getContentResolver().query(RemindProvider.SCHEDULE_URI,
                new String[]{"text", "server_schedule_id"}, "user_id = ?", new String[]{userId}, null);
        StringBuilder rows = new StringBuilder();
        while (cursor.moveToNext()) rows.append(cursor.getString(0)).append('=').append(cursor.getInt(1)).append(';');
        cursor.close();
        return rows.toString();
    }

    @Test
    public void syncTakesTheServersSchedulesAndDropsTheOnesItNoLongerHas() throws Exception {
        String[] user = login("13800000020");
        SmartApi api = SmartApi.peekInstance();
        // one made here, which reaches the server, and one made on another device
        remind.addRemind(user[1], user[0], "gone", "no", now + 3600);
        // Waits until the server's id replaces 0 in the local row.
        assertTrue(TestBackend.settle(() -> !schedules(user[1]).equals("gone=0;")));
        // Strips every non-digit, so "gone=57;" gives 57. This works only while the user has
        // exactly one row.
        int serverId = Integer.parseInt(schedules(user[1]).replaceAll("\\D", ""));
        int[] answers = {0};
        // Deletes the schedule on the server and adds another one there directly, counting both
        // answers.
        api.deleteSchedule(user[0], serverId, r -> answers[0]++, null);
        api.addSchedule(user[0], "from phone", "day", now + 600, r -> answers[0]++, null);
        assertTrue(TestBackend.settle(() -> answers[0] == 2));

        // Brings the local table in line with the server: "gone" is dropped, and "from phone"
        // arrives with its server id.
        remind.cancelSchedule(user[1], user[0]);
        assertTrue(TestBackend.settle(() -> schedules(user[1]).matches("from phone=\\d+;")));
        // the dropped schedule's reminder went with it; the new one brings its 30 days
        RemindList list = remind.queryReminds(user[1], now, now + 100 * 86400, ScheduleState.All.getValue());
        assertEquals(30, list.getCount());
        assertEquals("from phone", list.getItem(0).getText());
    }

    @Test
    public void providerServesTheRowUriThatInsertReturns() {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("text", "row");
        values.put("user_id", USER);
        // Inserts a bare schedule row and keeps the row URI that insert returns.
        android.net.Uri uri = service.getContentResolver().insert(RemindProvider.SCHEDULE_URI, values);
        Cursor cursor = service.getContentResolver().query(uri, new String[]{"schedule_id", "text", "status"}, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals("row", cursor.getString(1));
        // The status column reads 0 for a row inserted without one.
        assertEquals(0, cursor.getInt(2));
        assertFalse(cursor.moveToNext());
        cursor.close();
        // The row URI also narrows a selection.
        assertEquals(0, service.getContentResolver().delete(uri, "text = ?", new String[]{"other"}));
        assertEquals(1, service.getContentResolver().delete(uri, "text = ?", new String[]{"row"}));
        // After the delete, the row URI yields an empty cursor.
        Cursor gone = service.getContentResolver().query(uri, null, null, null, null);
        assertFalse(gone.moveToFirst());
        gone.close();
    }
}
