package com.valvirel.genius.activity;

import android.widget.Toast;

final class AccountUploadErrorCallback implements com.a.a.u.a_2 {
    final AccountUploadCallback owner;

    AccountUploadErrorCallback(AccountUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void a(com.a.a.z error) {
        if (this.owner.owner.activity.tempFile != null) {
            this.owner.owner.activity.tempFile.delete();
        }
        Toast.makeText(this.owner.owner.activity, "", 0).show();
    }
}
