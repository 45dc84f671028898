/*
 * Keeps the address screen's toolbar title and command button in step with its fragment back
 * stack. On each change it checks the stack depth and, if the stack is not empty, the name of the
 * top entry.
 */
package com.valvirel.genius.activity;

import android.text.TextUtils;
import android.view.View;

import com.valvirel.genius.R;

final class AddressBackStackListener implements android.support.v4.app.FragmentManager.OnBackStackChangedListener {
    final AddressActivity activity;

    AddressBackStackListener(AddressActivity addressActivity) {
        this.activity = addressActivity;
    }

    @Override
    public final void onBackStackChanged() {
        int cnt = this.activity.getSupportFragmentManager().getBackStackEntryCount();
        // An empty stack means the base screen, which gets the plain address title and a hidden
        // command button.
        if (cnt == 0) {
            this.activity.toolbar.setTitle(R.string.address_title);
            this.activity.commandButton.setVisibility(View.GONE);
        } else if (TextUtils.equals("new", this.activity.getSupportFragmentManager().getBackStackEntryAt(cnt - 1).getName())) {
            this.activity.toolbar.setTitle(R.string.new_address);
            this.activity.commandButton.setVisibility(View.GONE);
        } else {
            this.activity.toolbar.setTitle(R.string.edit_address);
            this.activity.commandButton.setVisibility(View.VISIBLE);
        }
    }
}
