/*
 * Drives the account screen under Robolectric by building each activity from the intent the
 * previous one started, taken from its shadow, and by handing results back with receiveResult.
 * Setup logs in a fixed phone and keeps that user's token; tests that call ChatUser.login
 * afterwards switch UserSession to the new user. Each test then reads the change back from the
 * server through SmartApi or from the screens: the nickname, the avatar, the bound account row,
 * and, after logout, which messages each user's chat shows.
 */
package com.valvirel.genius.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.app.smartapi.json.UserInfoJson;
import com.valvirel.genius.ChatUser;
import com.valvirel.genius.R;
import com.valvirel.genius.TestBackend;
import com.valvirel.genius.hash.UserSession;
import com.valvirel.genius.wxapi.WXEntryActivityTest;
import com.soundcloud.android.crop.CropImageActivity;

import io.rong.imlib.NativeClient;
import io.rong.message.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** The account screen of a user logged in through SmartApi: a new nickname, a new avatar, a WeChat bind, and logging out from the chat's drawer. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreenTest {
    private SmartApi api;
    /**
     * The setup user's token. The avatar test reads with it because it keeps that user's session,
     * while the nickname test reads with UserSession's token because ChatUser.login replaced the
     * session.
     */
    private String token;

    @Before
    public void logIn() throws Exception {
        api = SmartApi.getInstance(RuntimeEnvironment.getApplication());
        token = TestBackend.logIn("13900139016").getUToken();
    }

    @Test
    public void aNewNicknameIsSavedAndShown() throws Exception {
        // ChatUser.login returns the assistant id that the chat link needs.
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, ChatUser.chatIntent(ChatUser.login())).setup().get();
        chat.mDrawer.getMenuView().findViewById(R.id.account_block).performClick();
        // The account screen was started for a result, so the test builds it from that same
        // intent.
        AccountActivity_ account = Robolectric.buildActivity(AccountActivity_.class, shadowOf(chat).getNextStartedActivityForResult().intent).setup().get();
        account.findViewById(R.id.name_block).performClick();
        ShadowActivity.IntentForResult editing = shadowOf(account).getNextStartedActivityForResult();
        // receiveResult later maps the editor's intent back to this request code.
        assertEquals(12289, editing.requestCode);

        EditNameActivity_ editor = Robolectric.buildActivity(EditNameActivity_.class, editing.intent).setup().get();
        ((EditText) editor.findViewById(R.id.name_editor)).setText("NovaStarlight");
        editor.findViewById(R.id.edit_confirm).performClick();
        // The editor finishing marks the confirm as done; settle waits up to about five seconds
        // for it.
        assertTrue(TestBackend.settle(editor::isFinishing));
        // Only the editor's result code is passed back, with no data intent.
        shadowOf(account).receiveResult(editing.intent, shadowOf(editor).getResultCode(), null);

        assertEquals("NovaStarlight", ((TextView) account.findViewById(R.id.user_name)).getText().toString());
        // the chat's drawer shows the new name at once, cut after 10 characters
        assertEquals("NovaStarli...", ((TextView) chat.mDrawer.getMenuView().findViewById(R.id.user_name)).getText().toString());
        AtomicReference<UserInfoJson> info = new AtomicReference<>();
        // Reading back from the server shows the name was saved, not only displayed.
        api.getUserInfo(UserSession.getUserToken(), info::set, error -> { });
        assertTrue(TestBackend.settle(() -> info.get() != null));
        assertEquals("NovaStarlight", info.get().getNickname());
    }

    @Test
    public void aPickedAndCroppedPictureBecomesTheAvatar() throws Exception {
        // Built without an intent; the session is the one the setup stored.
        AccountActivity_ account = Robolectric.buildActivity(AccountActivity_.class).setup().get();
        account.findViewById(R.id.avatar_block).performClick();
        // Idling lets the avatar dialog show before its buttons are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        account.avatarDialog.getDialog().findViewById(R.id.action_gallery).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(account).getNextStartedActivityForResult();
        // An empty temp file is returned as the gallery pick, by its file Uri.
        File picked = File.createTempFile("picked", ".jpg");
        shadowOf(account).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // Receiving the pick makes the account screen start cropping, which the test checks by
        // class name.
        ShadowActivity.IntentForResult crop = shadowOf(account).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The test writes an 8 by 8 JPEG at quality 90 into the screen's tempFile as the crop's
        // output, before it hands back the crop result.
        try (FileOutputStream out = new FileOutputStream(account.tempFile)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(account).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        assertTrue(TestBackend.settle(() -> UserSession.getUserAvatar().contains("/avatars/")));
        AtomicReference<UserInfoJson> info = new AtomicReference<>();
        api.getUserInfo(token, info::set, error -> { });
        assertTrue(TestBackend.settle(() -> info.get() != null));
        assertEquals(UserSession.getUserAvatar(), info.get().getAvatar());
    }

    /** A WeChat bind from the account row: WeChat's answer, the phone login that binds it, and the row on return. */
    @Test
    public void aBoundWechatAccountShowsOnTheAccountRow() throws Exception {
        // A phone used only here, so its account starts with nothing bound.
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, ChatUser.chatIntent(ChatUser.login("13900139032"))).setup().get();
        chat.mDrawer.getMenuView().findViewById(R.id.account_block).performClick();
        ActivityController<AccountActivity_> account = Robolectric.buildActivity(AccountActivity_.class, shadowOf(chat).getNextStartedActivityForResult().intent).setup();
        View row = account.get().findViewById(R.id.wechat_block);
        // Before binding, the row shows the unbound label and takes clicks.
        assertEquals("绑定", ((TextView) account.get().findViewById(R.id.wechat_id)).getText().toString());
        row.performClick();
        // The account screen stays paused while the bind runs in other screens; the later resume
        // is where the row must show the result.
        account.pause();

        // WeChat answers the bind request through the app's WXEntryActivity
        ListLoginActivity_ login = Robolectric.buildActivity(ListLoginActivity_.class, WXEntryActivityTest.answer("bind-32", "bind")).setup().get();
        // Logging in the same phone with its code is the step that completes the bind.
        ListLoginActivityTest.type(login, ListLoginActivityTest.requestCode(login, "13900139032"));
        assertTrue(TestBackend.settle(login::isFinishing));

        account.resume();
        // The label now holds the id from the bind answer.
        assertEquals("已绑定微信：微信bind-32", ((TextView) account.get().findViewById(R.id.wechat_id)).getText().toString());
        // A bound row no longer takes clicks.
        assertFalse(row.hasOnClickListeners());
    }

    /** Logging out from the chat's account entry opens the login screen; the IM keeps each user's messages apart. */
    @Test
    public void logoutFromTheChatClearsTheSessionAndOpensLogin() throws Exception {
        String geniusId = ChatUser.login();
        // A message from the assistant's id to this user is delivered before the chat opens, so
        // the later checks have a message to look for.
        NativeClient.deliver(geniusId, UserSession.getUserId(), TextMessage.obtain("给第一位用户"));
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, ChatUser.chatIntent(geniusId)).setup().get();
        chat.mDrawer.getMenuView().findViewById(R.id.account_block).performClick();
        ShadowActivity.IntentForResult opening = shadowOf(chat).getNextStartedActivityForResult();
        assertTrue("Android answers only a request code of 0 or more", opening.requestCode >= 0);
        AccountActivity_ account = Robolectric.buildActivity(AccountActivity_.class, opening.intent).setup().get();
        account.findViewById(R.id.account_logout).performClick();
        // Pressing the dialog's positive button confirms the logout.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs what the confirmation posted to the main looper, before the session is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", UserSession.getUserToken());
        assertTrue(account.isFinishing());
        Intent result = shadowOf(account).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(account).getResultCode());
        assertEquals("logout", result.getStringExtra("action"));
        // Handing this result to the chat is what makes it open the login screen and finish.
        shadowOf(chat).receiveResult(opening.intent, Activity.RESULT_OK, result);
        Intent login = shadowOf(chat).getNextStartedActivity();
        assertEquals(ListLoginActivity_.class.getName(), login.getComponent().getClassName());
        assertTrue(chat.isFinishing());

        // another user who logs in there sees none of the first user's messages; the first sees them again
        assertFalse(chatShowsAfterLogin(login, "13900139018", "给第一位用户"));
        assertTrue(chatShowsAfterLogin(login, ChatUser.PHONE, "给第一位用户"));
    }

    /** Logs the phone in on the login screen and tells whether the chat that it opens shows the text. */
    static boolean chatShowsAfterLogin(Intent intent, String phone, String text) throws Exception {
        ListLoginActivity_ login = Robolectric.buildActivity(ListLoginActivity_.class, intent).setup().get();
        ListLoginActivityTest.type(login, ListLoginActivityTest.requestCode(login, phone));
        Intent[] link = new Intent[1];
        // Started intents without data are taken and skipped; the first one with data is the chat
        // link that the login opens.
        assertTrue(TestBackend.settle(() -> {
            Intent next = shadowOf(login).getNextStartedActivity();
            if (next != null && next.getData() != null) link[0] = next;
            return link[0] != null;
        }));
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, link[0]).setup().get();
        // the chat's history comes from the IM on the main looper
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ArrayList<View> found = new ArrayList<>();
        // Any view whose text contains the given text, ignoring case, counts as shown.
        chat.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
