/*
 * Handles a failed user-info update after an avatar upload by deleting the activity's temporary
 * photo file and showing a short toast.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

final class AccountUploadErrorCallback implements com.android.volley.Response.ErrorListener {
    final AccountUploadCallback owner;

    AccountUploadErrorCallback(AccountUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        // The null check covers the case where no temporary file exists.
        if (this.owner.owner.activity.tempFile != null) {
            this.owner.owner.activity.tempFile.delete();
        }
        Toast.makeText(this.owner.owner.activity, "", Toast.LENGTH_SHORT).show();
    }
}
