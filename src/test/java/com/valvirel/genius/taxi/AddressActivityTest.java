/*
 * Robolectric tests that drive the address list and form against TestBackend. Each test logs in
 * with its own number, builds AddressActivity_, and then polls with TestBackend.settle, because
 * backend answers arrive asynchronously. The same address_new button opens the form from the list
 * and saves from the form. The list and the form replace each other on screen, so the helpers look
 * views up again on every call instead of keeping references.
 */
package com.valvirel.genius.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.app.smartapi.json.addruser.UserAddress;
import com.valvirel.backend.SmartApiServer;
import com.valvirel.genius.R;
import com.valvirel.genius.FrameworkBackActivity;
import com.valvirel.genius.TestBackend;
import com.valvirel.genius.activity.AddrSugActivity;
import com.valvirel.genius.activity.AddressActivity_;
import com.valvirel.genius.hash.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FrameworkBackActivity.class)
public class AddressActivityTest {

    /** An address added, edited and deleted on the address screens shows in the list as the backend keeps it. */
    @Test
    public void addedEditedAndDeletedAddressShowsInTheList() throws Exception {
        // A number no other test uses gives this user an empty address list, which the next
        // assertion checks.
        TestBackend.logIn("13800001701");
        AddressActivity_ activity = Robolectric.buildActivity(AddressActivity_.class).setup().get();
        // settle returns whether the condition came true, so its result is asserted wherever the
        // state must be reached.
        assertTrue(TestBackend.settle(() -> list(activity).getAdapter() != null && list(activity).getCount() == 0));

        activity.findViewById(R.id.address_new).performClick();
        // The form is ready once its name field exists. The fields can only be filled after this
        // wait.
        TestBackend.settle(() -> activity.findViewById(R.id.user_name) != null);
        fill(activity, "张三", "北京", "海淀区中关村大街1号", "公司");
        // On the form the same button id saves, and the screen then returns to the list.
        activity.findViewById(R.id.address_new).performClick();
        assertTrue(TestBackend.settle(() -> list(activity) != null && list(activity).getCount() == 1));
        assertEquals("海淀区中关村大街1号", ((UserAddress) list(activity).getItemAtPosition(0)).getAddress());

        // A null view and position 0 open the first row for editing.
        list(activity).performItemClick(null, 0, 0);
        TestBackend.settle(() -> activity.findViewById(R.id.user_name) != null);
        // The form opens already filled with the saved address.
        assertEquals("张三", ((TextView) activity.findViewById(R.id.user_name)).getText().toString());
        fill(activity, "李四", "北京", "朝阳区建国路2号", "家");
        activity.findViewById(R.id.address_new).performClick();
        // The count stays 1 after the edit, so saving an opened address replaces it rather than
        // adding a second one.
        assertTrue(TestBackend.settle(() -> list(activity) != null && list(activity).getCount() == 1
                && "李四".equals(((UserAddress) list(activity).getItemAtPosition(0)).getName())));

        list(activity).performItemClick(null, 0, 0);
        TestBackend.settle(() -> activity.findViewById(R.id.user_name) != null);
        // From the edit form, setting_command starts the delete, which first asks through an
        // AlertDialog.
        activity.findViewById(R.id.setting_command).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only the positive button goes on to delete, and the list is empty again once the backend
        // answers.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestBackend.settle(() -> list(activity) != null && list(activity).getCount() == 0));
    }

    /** The save button of the address form is on only while every field the form checks has text. */
    @Test
    public void addressFormSavesOnlyWithEveryField() throws Exception {
        TestBackend.logIn("13800001702");
        AddressActivity_ activity = Robolectric.buildActivity(AddressActivity_.class).setup().get();
        TestBackend.settle(() -> list(activity) != null && list(activity).getAdapter() != null);
        activity.findViewById(R.id.address_new).performClick();
        TestBackend.settle(() -> activity.findViewById(R.id.user_name) != null);

        // An empty label leaves the other four fields filled, so the save button stays disabled.
        fill(activity, "张三", "北京", "海淀区中关村大街1号", "");
        assertFalse(activity.findViewById(R.id.address_new).isEnabled());
        ((TextView) activity.findViewById(R.id.addr_label)).setText("公司");
        // Setting the text alone enables the button, so its state follows text changes without any
        // further tap.
        assertTrue(activity.findViewById(R.id.address_new).isEnabled());
    }

    /** A recreated address screen shows one list, and its new-address button still opens the form. */
    @Test
    public void recreatedScreenKeepsOneWorkingList() throws Exception {
        TestBackend.logIn("13800001703");
        ActivityController<AddressActivity_> controller = Robolectric.buildActivity(AddressActivity_.class).setup();
        // The first list must be loaded before recreating, so the restored screen has state to
        // bring back.
        TestBackend.settle(() -> list(controller.get()) != null && list(controller.get()).getAdapter() != null);
        AddressActivity_ activity = controller.recreate().get();
        TestBackend.settle(() -> list(activity) != null && list(activity).getAdapter() != null);
        // Exactly one child under root_fragment shows that recreation restored the list without
        // stacking a second one on top.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.root_fragment)).getChildCount());

        activity.findViewById(R.id.address_new).performClick();
        // The new-address button of the recreated screen still opens the form.
        assertTrue(TestBackend.settle(() -> activity.findViewById(R.id.user_name) != null));
    }

    /** A form left before its save is answered stays quiet when the answer comes. */
    @Test
    public void answerAfterTheFormIsLeftIsDropped() throws Exception {
        TestBackend.logIn("13800001704");
        ActivityController<AddressActivity_> controller = Robolectric.buildActivity(AddressActivity_.class).setup();
        AddressActivity_ activity = controller.get();
        TestBackend.settle(() -> list(activity) != null && list(activity).getAdapter() != null);
        activity.findViewById(R.id.address_new).performClick();
        TestBackend.settle(() -> activity.findViewById(R.id.user_name) != null);
        fill(activity, "张三", "北京", "海淀区中关村大街1号", "公司");
        // The save is sent and the screen is destroyed at once, before the backend can answer.
        activity.findViewById(R.id.address_new).performClick();
        controller.pause().stop().destroy();
        SmartApiServer server = TestBackend.start();
        // The save still reaches the backend and is stored for this user.
        assertTrue(TestBackend.settle(() -> server.addresses(UserSession.getUserId()).size() == 1));
        long answered = System.currentTimeMillis() + 500;
        // Waits half a second past the save, so a late answer reaches the destroyed screen while
        // the test is still running.
        TestBackend.settle(() -> System.currentTimeMillis() > answered);
    }

    /** An address the backend holds without coordinates still opens for editing, and the place picker leaves it out. */
    @Test
    public void addressWithoutCoordinatesOpensAndIsLeftOutOfThePicker() throws Exception {
        TestBackend.logIn("13800001705");
        for (String address : new String[] {"海淀区中关村大街1号", "朝阳区建国路2号"}) {
            // The addresses are stored through the API, not through the screens, each with the
            // same coordinates.
            SmartApi.peekInstance().addUserAddress(UserSession.getUserToken(), "张三", "13800001705", "北京",
                    address, "", "公司", 39.9, 116.3, r -> { }, e -> { });
        }
        SmartApiServer server = TestBackend.start();
        assertTrue(TestBackend.settle(() -> server.addresses(UserSession.getUserId()).size() == 2));
        // Removing Lat from the first stored record leaves the backend holding one address without
        // coordinates.
        server.addresses(UserSession.getUserId()).get(0).remove("Lat");

        AddressActivity_ activity = Robolectric.buildActivity(AddressActivity_.class).setup().get();
        // The list still shows both addresses, including the one without coordinates.
        assertTrue(TestBackend.settle(() -> list(activity) != null && list(activity).getCount() == 2));
        list(activity).performItemClick(null, 0, 0);
        // Opening the first row must still reach the form.
        assertTrue(TestBackend.settle(() -> activity.findViewById(R.id.user_name) != null));

        // The place picker is opened directly, with the city extra it expects.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddrSugActivity.class).putExtra("city", "北京");
        AddrSugActivity places = Robolectric.buildActivity(AddrSugActivity.class, intent).setup().get();
        ListView saved = places.findViewById(R.id.addruser_list);
        // Only one saved address is offered in the picker, and it is the second one, which kept
        // its coordinates.
        assertTrue(TestBackend.settle(() -> saved.getAdapter().getCount() == 1));
        assertEquals("朝阳区建国路2号", ((UserAddress) saved.getAdapter().getItem(0)).getAddress());
    }

    private static ListView list(AddressActivity_ activity) {
        // Looked up on each call because the list view changes when the screen switches or is
        // recreated.
        return (ListView) activity.findViewById(R.id.list);
    }

    /**
     * Fills every field the form checks. The phone is the same for all calls, and the label goes
     * last, so the save button's state reflects all five fields.
     */
    private static void fill(AddressActivity_ activity, String name, String city, String address, String label) {
        ((TextView) activity.findViewById(R.id.user_name)).setText(name);
        ((TextView) activity.findViewById(R.id.user_phone)).setText("13800001701");
        ((TextView) activity.findViewById(R.id.user_city)).setText(city);
        ((TextView) activity.findViewById(R.id.user_address)).setText(address);
        ((TextView) activity.findViewById(R.id.addr_label)).setText(label);
    }
}
