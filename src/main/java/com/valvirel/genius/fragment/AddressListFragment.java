/*
 * Wires the address-list screen onto AddressBaseFragment. It inflates layout_address_list when the
 * parent supplies no view. During onCreate this fragment registers with its own notifier, so
 * onViewCreated later fires onViewChanged. onViewChanged binds the list and the add-address
 * button, then requests the user's addresses. Results come back through
 * AddressListResponseListener into showAddresses, which reposts them to the main thread before the
 * parent renders them.
 */
package com.valvirel.genius.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.app.smartapi.json.addruser.UserAddress;
import com.valvirel.genius.R;
import com.valvirel.genius.hash.UserSession;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;

public final class AddressListFragment extends AddressBaseFragment implements HasViews, OnViewChangedListener {
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
     * showAddresses is called from.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private View rootView;
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle) {
        // This notifier is current only for the duration of super.onCreate, so the registration on
        // the next line goes to annotationHelper. Restoring the previous notifier afterward leaves
        // other registrations untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View findViewById(int id) {
        // There is no view tree before onCreateView or after onDestroyView, so lookups return
        // null.
        if (this.rootView == null) {
            return null;
        }
        return this.rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.layout_address_list, container, false);
        }
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        this.rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.annotationHelper.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        Object view = (ListView) hasViews.findViewById(R.id.list);
        this.listView = ((ListView) view);
        view = hasViews.findViewById(R.id.address_new);

        if (view != null) {
            ((View) view).setOnClickListener(new View.OnClickListener() {
                public final void onClick(View clickedView) {
                    AddressListFragment.this.addNewAddress();
                }
            });
        }
        // Runs on every view (re)binding, so the addresses are fetched again each time the view is
        // recreated.
        SmartApi.peekInstance().getUserAddresses(UserSession.getUserToken(), new AddressListResponseListener(this));
    }

    @Override
    public final void showAddresses(final ArrayList<UserAddress> addresses) {
        this.mainHandler.post(new Runnable() {
            public final void run() {
                AddressListFragment.super.showAddresses(addresses);
            }
        });
    }
}
