/*
 * Asks for confirmation before deleting an address. The clicked view's tag must be a String, since
 * it is cast and handed to the delete listener; the negative button has no listener and only
 * closes the dialog.
 */
package com.valvirel.genius.activity;

import android.app.AlertDialog;
import android.view.View;

import com.valvirel.genius.R;

final class AddressDeleteButtonClickListener implements View.OnClickListener {
    final AddressActivity_ activity;

    AddressDeleteButtonClickListener(AddressActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        new AlertDialog.Builder(this.activity).setTitle(R.string.tips).setMessage(R.string.del_address_title).setPositiveButton(R.string.del, new AddressDeleteClickListener(this.activity, (String) view.getTag())).setNegativeButton(R.string.remind_keep, null).create().show();
    }
}
