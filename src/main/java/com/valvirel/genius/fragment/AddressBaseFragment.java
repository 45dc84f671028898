/*
 * Shared by the address screens: a subclass assigns listView, and each loaded list is wrapped in a
 * new UserAddrAdapter with a new item-click listener. Item taps reach addressSelectListener, which
 * setActionListener wires to onEditAddress. addNewAddress forwards to onNewAddress once a listener
 * is set.
 */
package com.valvirel.genius.fragment;

import android.app.Fragment;
import android.widget.ListView;

import com.valvirel.app.smartapi.json.addruser.UserAddress;
import com.valvirel.genius.fragment.adapter.UserAddrAdapter;

import java.util.ArrayList;

/**
 * Base of the address screens: holds the list, its adapter and the listeners the address screen
 * hands in.
 */
public abstract class AddressBaseFragment extends Fragment {

    public interface AddressActionListener {
        void onNewAddress();

        void onEditAddress(UserAddress address);

        void onBackToList();
    }

    public interface AddressSelectListener {
        void onAddressSelected(UserAddress address);
    }

    ListView listView;
    UserAddrAdapter adapter;
    AddressActionListener actionListener;
    AddressSelectListener addressSelectListener;

    /**
     * A tapped address opens its editor through the same listener.
     */
    public final void setActionListener(final AddressActionListener listener) {
        // Both fields are replaced together, so a tapped address always goes to the most recently
        // set action listener.
        this.actionListener = listener;
        this.addressSelectListener = new AddressSelectListener() {
            @Override
            public void onAddressSelected(UserAddress address) {
                listener.onEditAddress(address);
            }
        };
    }

    /**
     * Does nothing until setActionListener has been called.
     */
    final void addNewAddress() {
        if (actionListener != null) {
            actionListener.onNewAddress();
        }
    }

    final void onAddressListLoaded(ArrayList<UserAddress> addresses) {
        showAddresses(addresses);
    }

    public void showAddresses(ArrayList<UserAddress> addresses) {
        // listView must be assigned before this runs. Each call builds a new adapter rather than
        // updating the old one.
        adapter = new UserAddrAdapter(getActivity(), addresses);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AddressItemClickListener(this));
    }
}
