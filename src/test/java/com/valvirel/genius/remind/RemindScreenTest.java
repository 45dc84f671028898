/*
 * A single Robolectric test walks RemindActivity through a reminder's whole life. Setup mirrors
 * app start: screen context and UserSession are initialised, a user logs in, RemindProvider is
 * registered, and a created RemindService's binder is registered for the activity's bindService
 * call. The test then creates, disables, edits and deletes a reminder through the form, its
 * dialogs and the list. After each step it checks the list rows and the user's local schedule
 * rows, and polls with TestBackend.settle where server round trips write server ids. The helpers
 * run queued main-looper work after each click, and advance the clock for work the screens post
 * with a delay.
 */
package com.valvirel.genius.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DialogFragment;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.genius.FrameworkBackActivity;
import com.valvirel.genius.R;
import com.valvirel.genius.TestBackend;
import com.valvirel.genius.activity.RemindActivity;
import com.valvirel.genius.hash.ScreenUtils;
import com.valvirel.genius.remind.RemindDatabaseHelper.ScheduleStates.ScheduleState;
import com.valvirel.genius.hash.UserSession;
import com.valvirel.genius.service.RemindService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * Reminders made, edited, repeated and deleted in RemindActivity, and the finished ones shown
 * in its history, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FrameworkBackActivity.class)
public class RemindScreenTest {
    /**
     * The screen under test, shared by find, dialog and schedules.
     */
    private RemindActivity activity;

    @Test
    public void remindIsCreatedEditedDeletedAndHistoryIsShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as BaseApplication.onCreate does
        ScreenUtils.setAppContext(app);
        UserSession.init(app);
        // login answers the token first and the user id second. The session must hold both before
        // the activity reads them.
        String[] user = RemindServiceTest.login("13800000019");
        UserSession.setUserToken(user[0]);
        UserSession.setUserId(user[1]);

        // RemindService runs already (the splash screen starts it); the activity binds to it.
        Robolectric.setupContentProvider(RemindProvider.class, RemindProvider.AUTHORITY);
        RemindService service = Robolectric.buildService(RemindService.class).create().get();
        // The created service is not started by Robolectric itself. Registering its binder for
        // this intent makes the activity's bindService connect to this instance.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, RemindService.class),
                new ComponentName(app, RemindService.class), service.onBind(new Intent()));
        activity = Robolectric.buildActivity(RemindActivity.class).setup().get();
        // Runs the connection callback and other work the activity posted while starting.
        idle();

        // new reminder: text, the time the picker offers (the next minute), repeat daily
        click(R.id.new_remind);
        ((TextView) find(R.id.remind_edit_text)).setText("drink water");
        click(R.id.remind_time_block);
        // Confirming without moving the picker keeps the time it offers.
        dialog("pickTime").findViewById(R.id.pick_confirm).performClick();
        idle();
        click(R.id.remind_loop_block);
        ((RadioGroup) dialog("pickLoop").findViewById(R.id.loop_group)).check(R.id.loop_days);
        idle();
        assertEquals(app.getString(R.string.remind_days), ((TextView) find(R.id.remind_loop_text)).getText().toString());
        save(R.id.remind_add_btn);

        ListView list = (ListView) find(R.id.remind_block);
        // Position 1 is where this list shows the first reminder.
        assertEquals("drink water", ((TextView) row(list, 1).findViewById(R.id.remind_title)).getText().toString());
        assertEquals(app.getString(R.string.remind_days), ((TextView) row(list, 1).findViewById(R.id.remind_status)).getText().toString());
        // the schedule reached the server, which gave it its id
        assertTrue(TestBackend.settle(() -> schedules("server_schedule_id > 0").equals("drink water")));
        // its icon turns the first reminder off
        row(list, 1).findViewById(R.id.remind_icon).performClick();
        // Exactly one reminder is Disabled after the icon tap.
        assertEquals(1, activity.getContentResolver().query(RemindProvider.REMIND_URI, null, "status = ?",
                new String[]{ScheduleState.Disabled.toString()}, null).getCount());

        // edit: the old schedule goes (server first), the new text stays
        row(list, 1).performClick();
        idle();
        assertEquals("drink water", ((TextView) find(R.id.remind_edit_text)).getText().toString());
        ((TextView) find(R.id.remind_edit_text)).setText("drink tea");
        save(R.id.remind_add_btn);
        list = (ListView) find(R.id.remind_block);
        assertEquals("drink tea", ((TextView) row(list, 1).findViewById(R.id.remind_title)).getText().toString());
        // The texts are joined with no separator, so matching "drink tea" alone means the old
        // schedule left the table and only the new one has a server id.
        assertTrue(TestBackend.settle(() -> schedules("server_schedule_id > 0").equals("drink tea")));

        // delete, confirmed in the dialog
        row(list, 1).performClick();
        idle();
        click(R.id.setting_command);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // One second of clock time lets the delayed work after the confirmation run.
        idle(Duration.ofSeconds(1));
        assertEquals(0, rows((ListView) find(R.id.remind_block)));
        // The selection "1" matches every row, so an empty result means the user has no local
        // schedules left.
        assertTrue(TestBackend.settle(() -> schedules("1").isEmpty()));

        // history: a one-off reminder whose time has passed, as the server reports it
        int past = (int) (System.currentTimeMillis() / 1000) - 3600;
        boolean[] added = {false};
        // Added straight through SmartApi; the success callback sets the flag that settle polls.
        SmartApi.peekInstance().addSchedule(user[0], "call mom", "no", past, r -> added[0] = true, null);
        assertTrue(TestBackend.settle(() -> added[0]));
        click(R.id.setting_command);
        ListView history = (ListView) find(R.id.history_list);
        // the list refreshes 100 ms after the answer
        assertTrue(TestBackend.settle(() -> {
            // Each poll advances the looper by 100 ms so the delayed refresh gets its turn. Two
            // rows are expected in the history list.
            idle(Duration.ofMillis(100));
            return rows(history) == 2;
        }));
        assertEquals("call mom", ((TextView) row(history, 1).findViewById(R.id.remind_title)).getText().toString());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private View find(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        find(id).performClick();
        idle();
    }

    /** Saves the form; it closes 600 ms later and the list comes back. */
    private void save(int id) {
        click(id);
        idle(Duration.ofSeconds(1));
    }

    private View dialog(String tag) {
        // Returns the decor view of the dialog held by the fragment with that tag, so view lookups
        // search the dialog instead of the activity.
        return ((DialogFragment) activity.getFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /** Rows without LoadMoreListView's footer. */
    private static int rows(ListView list) {
        // For example, three rows plus one footer give a count of 4, and this returns 3.
        return list.getCount() - list.getFooterViewsCount();
    }

    /** The row that the list shows at that position. */
    private static View row(ListView list, int position) {
        // getChildAt indexes only the children currently laid out. For example, position 1 with
        // first visible position 0 gives child 1. It returns null when that position is not on
        // screen.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The texts of the user's local schedules matching the selection, joined. */
    private String schedules(String selection) {
        // The caller's selection is combined with the user filter by "and", so it must be a full
        // SQL expression on its own.
        Cursor cursor = activity.getContentResolver().query(RemindProvider.SCHEDULE_URI, new String[]{"text"},
                selection + " and user_id = ?", new String[]{UserSession.getUserId()}, null);
        StringBuilder texts = new StringBuilder();
        while (cursor.moveToNext()) texts.append(cursor.getString(0));
        cursor.close();
        return texts.toString();
    }
}
