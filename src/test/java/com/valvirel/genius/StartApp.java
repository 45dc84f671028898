/*
 * One test that works as a launcher. It picks a start intent from the start property, resolves it
 * to an activity class through the PackageManager when the intent names none, builds and shows
 * that activity, then follows at most one activity it starts. show runs the main looper for about
 * two seconds and prints the activity's visible views, which print walks depth first.
 */
package com.valvirel.genius;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * README's start command: starts the backend stand-in, launches the manifest's launcher activity (or the
 * activity or rong:// link given as -Dstart=...) as Android would, runs the main looper and prints what
 * the screen shows. Run with: mvn -q test -Dtest=StartApp [-Dstart=...]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestBackend.start();
        // The service binding is set up before any screen is built, so screens that bind to
        // RemindService get its binder.
        ChatUser.runRemindService(RuntimeEnvironment.getApplication());
        String start = System.getProperty("start", "");
        Intent intent;
        if (start.isEmpty()) {
            // Setting the package keeps the launcher lookup within this app.
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else if (start.contains("://")) {
            // the app's links (its notifications) reach a user who has logged in
            TestBackend.logIn(ChatUser.PHONE);
            // Any value holding :// is taken as a link and resolved through the manifest's intent
            // filters.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(start));
        } else {
            // Otherwise the value must be a full class name; setClassName fills in the component,
            // so no lookup follows.
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), start);
        }
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null) throw new IllegalStateException("No activity answers " + intent);
            name = info.activityInfo.name;
        }
        Activity activity = show(name, intent);
        // follow on to the activity the first one starts, if any, as Android would
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            // The next intent is resolved the same way as the first; an activity that this one
            // starts in turn is not followed.
            ResolveInfo info = next.getComponent() != null ? null
                    : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
            String nextName = next.getComponent() != null ? next.getComponent().getClassName()
                    : info != null ? info.activityInfo.name : null;
            if (nextName == null) System.out.println("== no activity answers " + next);
            else show(nextName, next);
        }
    }

    private static Activity show(String name, Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        // Twenty rounds of idling with a 100 ms sleep each, about two seconds, give background
        // answers time to post to the main looper.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        Intent next = shadowOf(activity).peekNextStartedActivity();
        System.out.println("== " + activity.getClass().getName() + (next != null ? "  (started next: " + next + ")" : ""));
        print(activity.getWindow().getDecorView(), "");
        return activity;
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                // An id with no resource entry prints as hex, e.g. 255 as #ff.
                id = "#" + Integer.toHexString(view.getId());
            }
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        // Views with neither id nor text are not printed, but their children still are, two spaces
        // deeper per level.
        if (!id.isEmpty() || !text.isEmpty())
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " @" + id) + (text.isEmpty() ? "" : " \"" + text + "\""));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
