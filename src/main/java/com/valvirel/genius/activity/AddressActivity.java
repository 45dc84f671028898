/*
 * Switches the root_fragment container between the address list and a NewAddressFragment for
 * adding or editing, keeping the title and delete button in step. Add and edit screens replace the
 * list and go on the back stack. onBackToList restores the list title and hides the delete button.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.valvirel.app.smartapi.json.addruser.UserAddress;
import com.valvirel.genius.R;
import com.valvirel.genius.fragment.AddressBaseFragment;
import com.valvirel.genius.fragment.AddressListFragment;
import com.valvirel.genius.fragment.NewAddressFragment;

public class AddressActivity extends Activity
    implements AddressBaseFragment.AddressActionListener {

    TextView titleView;
    TextView deleteButton;
    private AddressListFragment addressListFragment;
    private NewAddressFragment editFragment;

    public final void showAddressList() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        // A list that the fragment manager restored is kept, so a recreated screen shows one list.
        addressListFragment = (AddressListFragment) getFragmentManager().findFragmentByTag("list");
        if (addressListFragment == null) {
            addressListFragment = new AddressListFragment();
            transaction.add(R.id.root_fragment, addressListFragment, "list");
        }
        // The listener is set on new and restored fragments alike. The transaction is committed
        // even when it adds nothing.
        addressListFragment.setActionListener(this);
        transaction.commit();
        titleView.setText(R.string.address_title);
    }

    @Override public final void onNewAddress() {
        editFragment = new NewAddressFragment();

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.root_fragment, editFragment);
        // Popping this entry brings the list back; the delete button keeps whatever state it had.
        transaction.addToBackStack("new");
        transaction.commit();
        titleView.setText(R.string.new_address);
    }

    @Override public final void onEditAddress(UserAddress address) {
        editFragment = new NewAddressFragment();
        editFragment.setAddress(address);

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.root_fragment, editFragment);
        transaction.addToBackStack("new");
        transaction.commit();
        // Only editing shows the delete button; onBackToList hides it again.
        deleteButton.setVisibility(View.VISIBLE);
        deleteButton.setText(R.string.del);

        titleView.setText(R.string.edit_address);
    }

    @Override public final void onBackToList() {
        titleView.setText(R.string.address_title);
        deleteButton.setVisibility(View.GONE);
    }

    final void refreshEditFragment() {
        // Acts only while the edit fragment is shown, asking it to show its delete dialog.
        if (editFragment != null && editFragment.isVisible()) {
            editFragment.showDeleteDialog();
        }
    }
}
