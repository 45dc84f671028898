/*
 * Test helpers that bring up a logged-in chat user and drive the chat screen. login resets
 * NativeClient, initializes UserSession and RcIM, logs the phone in through TestBackend, connects
 * RcIM with the returned rong token and waits for the connection, then registers RemindService for
 * binding. The connect needs the token, so the login must come first, and both inits run before
 * either step.
 */
package com.valvirel.genius;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valvirel.app.smartapi.json.JsonOneKey;
import com.valvirel.app.smartapi.json.TokenJson;
import com.valvirel.genius.hash.UserSession;
import com.valvirel.genius.remind.RemindProvider;
import com.valvirel.genius.service.RemindService;

import io.rong.im.RcIM;
import io.rong.imlib.NativeClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Test helper: a user logged in by SMS code through SmartApi against the backend stand-in, with the IM connected. */
public final class ChatUser {
    /**
     * The default user's phone; tests that call login() share that user's data.
     */
    public static final String PHONE = "13900139000";

    private ChatUser() {
    }

    /** Logs in, stores the session as the login screen does and connects RcIM; returns the assistant's id. */
    public static String login() throws Exception {
        return login(PHONE);
    }

    /** The same for another phone, whose user and orders are its own. */
    public static String login(String phone) throws Exception {
        NativeClient.reset();
        Context context = RuntimeEnvironment.getApplication();
        UserSession.init(context);
        RcIM.init(context);
        TokenJson token = TestBackend.logIn(phone);
        RcIM.getInstance().connect(token.getRToken(), null);
        // Fails the test when RcIM does not report a connection within about five seconds.
        assertTrue(TestBackend.settle(() -> RcIM.getInstance().isConnected()));
        runRemindService(context);
        // chatIntent takes this id as the conversation's targetId.
        return token.getGeniusId();
    }

    /** The host's part: RemindService runs already (the splash screen starts it) and hands its binder to the chat's bindService. */
    public static void runRemindService(Context context) {
        // Registers the provider under its authority so the app's content queries reach it.
        Robolectric.setupContentProvider(RemindProvider.class, RemindProvider.AUTHORITY);
        // Any bindService for the RemindService intent receives the binder of a newly created
        // service instance; onBind is given a null intent.
        shadowOf((Application) context).setComponentNameAndServiceForBindServiceForIntent(new Intent(context, RemindService.class),
                new ComponentName(context, RemindService.class), Robolectric.buildService(RemindService.class).create().get().onBind(null));
    }

    /** The link RcIM.startPrivateChat opens for the assistant. */
    public static Intent chatIntent(String geniusId) {
        // The id is appended as is: id g1 gives ...?targetId=g1.
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse("rong://com.valvirel.genius/conversation/private?targetId=" + geniusId));
    }

    /** The newest row that the list shows holding a view of that id; null while it shows none. */
    public static View row(ListView list, int id) {
        // A ListView's children are only the rows on screen, so walking back from the last child
        // finds the newest shown row first.
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            if (list.getChildAt(i).findViewById(id) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** Taps the item of that name in the chat's one-key panel; false while the panel does not show it. */
    public static boolean tapOneKey(Activity chat, String name) {
        // The start suggestions take the panel half a second after they come: the tab is tapped again.
        View tab = chat.findViewById(android.R.id.icon1);
        if (!tab.isSelected()) tab.performClick();
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any text that contains the name, ignoring case, so the exact
        // comparison below weeds out longer or differently cased texts.
        chat.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // The label's sibling at index 0 is taken as the item's image; its OneKeyItem tag
            // separates panel items from other views with the same text, such as chat bubbles.
            View avatar = ((ViewGroup) view.getParent()).getChildAt(0);
            if (avatar.getTag() instanceof JsonOneKey.OneKeyItem && name.equals(((TextView) view).getText().toString())) {
                // performClick answers true only when a click listener ran.
                return avatar.performClick();
            }
        }
        return false;
    }
}
