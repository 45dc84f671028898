/*
 * Tests the two login screens against the test backend. The first is ListLoginActivity, where
 * digits are entered by clicking keypad buttons and replies appear as chat rows; the second is the
 * plain LoginActivity_ form. requestCode starts the backend, types the phone and sends it, then
 * waits until the activity switches to code input. It then reads the code the backend recorded for
 * that phone, which type enters next. A correct code must store the token and phone in UserSession
 * and start the rong conversation with the assistant; a wrong one must show the failure row and
 * leave no token.
 */
package com.valvirel.genius.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.valvirel.backend.SmartApiServer;
import com.valvirel.genius.R;
import com.valvirel.genius.TestBackend;
import com.valvirel.genius.hash.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The phone number and the code typed on the chat-style keypad. */
@RunWith(RobolectricTestRunner.class)
public class ListLoginActivityTest {
    /**
     * Indexed by digit value, so KEYS[0] is the zero key and KEYS[9] the nine key.
     */
    private static final int[] KEYS = {R.id.no_zero, R.id.no_one, R.id.no_two, R.id.no_three, R.id.no_four,
            R.id.no_five, R.id.no_six, R.id.no_seven, R.id.no_eight, R.id.no_nine};

    public static void type(ListLoginActivity activity, String digits) {
        // c - '0' turns a digit character into its index; for example '7' gives 7. A non-digit
        // character gives an index outside 0..9 and throws.
        for (char c : digits.toCharArray()) activity.findViewById(KEYS[c - '0']).performClick();
    }

    /** Types the phone number, sends the code and waits for the code prompt; returns the code the stand-in sent. */
    public static String requestCode(ListLoginActivity activity, String phone) throws Exception {
        SmartApiServer server = TestBackend.start();
        type(activity, phone);
        assertEquals(phone, ((TextView) activity.findViewById(R.id.input_no)).getText().toString());
        activity.findViewById(R.id.tel_send).performClick();
        // The switch of inputMode to CODE is the sign that the backend accepted the phone and sent
        // a code.
        assertTrue(TestBackend.settle(() -> activity.inputMode == ListLoginActivity.InputMode.CODE));
        return server.sentCode(phone);
    }

    private static String lastRow(ListLoginActivity activity) {
        int last = activity.adapter.getCount() - 1;
        // Builds the newest row's view through the adapter with no view to reuse, then reads its
        // text1 field: the text the chat list shows for that row.
        return ((TextView) activity.adapter.getView(last, null, activity.list).findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void typedPhoneAndCodeLogInAndOpenConversation() throws Exception {
        ListLoginActivity activity = Robolectric.buildActivity(ListLoginActivity_.class).setup().get();
        type(activity, requestCode(activity, "13912345678"));
        assertTrue(TestBackend.settle(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("rong", next.getData().getScheme());
        assertEquals(UserSession.getGeniusId(), next.getData().getQueryParameter("targetId"));
        assertTrue(UserSession.getUserToken().length() > 0);
        assertEquals("13912345678", UserSession.getUserPhoneNo());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongCodeShowsItsError() throws Exception {
        ListLoginActivity activity = Robolectric.buildActivity(ListLoginActivity_.class).setup().get();
        String code = requestCode(activity, "13912345679");
        // Types any code other than the one sent: "2222" if the sent code happens to be "1111",
        // otherwise "1111".
        type(activity, code.equals("1111") ? "2222" : "1111");
        String error = activity.getString(R.string.login_verify_fail);
        assertTrue(TestBackend.settle(() -> error.equals(lastRow(activity))));
        // After a failure the input field is reset to the empty four-slot mask.
        assertEquals("- - - -", ((TextView) activity.findViewById(R.id.input_no)).getText().toString());
        assertTrue(UserSession.getUserToken().isEmpty());
    }

    /** The login form (LoginActivity_): the code button stays off for an invalid number; a valid one gets the code and logs in. */
    @Test
    public void formRefusesInvalidPhoneAndLogsInWithTheSentCode() throws Exception {
        SmartApiServer server = TestBackend.start();
        LoginActivity_ activity = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        // Ten digits, one short of a full number, so the code button must stay disabled.
        activity.phoneEdit.setText("1391234567");
        assertFalse(activity.getCodeView.isEnabled());
        activity.phoneEdit.setText("13912345670");
        activity.getCodeView.performClick();
        assertTrue(TestBackend.settle(() -> activity.codeSent));
        activity.codeEdit.setText(server.sentCode("13912345670"));
        activity.loginButton.performClick();
        assertTrue(TestBackend.settle(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals("rong", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        assertTrue(UserSession.getUserToken().length() > 0);
        assertEquals("13912345670", UserSession.getUserPhoneNo());
    }
}
