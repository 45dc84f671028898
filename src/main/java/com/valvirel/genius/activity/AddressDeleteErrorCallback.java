package com.valvirel.genius.activity;

import android.widget.Toast;

import com.valvirel.genius.R;

final class AddressDeleteErrorCallback implements com.a.a.u.a_2 {
    final AddressDeleteClickListener owner;

    AddressDeleteErrorCallback(AddressDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void a(com.a.a.z error) {
        Toast.makeText(this.owner.activity.getBaseContext(), R.string.del_address_fail, 0).show();
    }
}
