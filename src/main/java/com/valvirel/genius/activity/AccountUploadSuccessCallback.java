/*
 * Completes an avatar update once the server accepts the new URL. It closes the photo dialog if
 * open, stores the URL and re-saves the current user's info, deletes the temporary file, and then
 * schedules the on-screen follow-up.
 */
package com.valvirel.genius.activity;

import com.valvirel.genius.util.UserPrefs;

final class AccountUploadSuccessCallback implements com.android.volley.Response.Listener {
    /**
     * Holds the image URL returned by the upload, which is stored as the avatar and later loaded
     * into the view.
     */
    final String fileName;
    final AccountUploadCallback owner;

    AccountUploadSuccessCallback(AccountUploadCallback owner, String fileName) {
        this.owner = owner;
        this.fileName = fileName;
    }

    @Override
    public final void onResponse(Object response) {
        if (this.owner.owner.activity.photoDialog != null) {
            this.owner.owner.activity.photoDialog.dismiss();
        }
        UserPrefs.setAvatarUrl(this.fileName);
        UserPrefs.saveSelfUserInfo(UserPrefs.getCurrentUserId());
        if (this.owner.owner.activity.tempFile != null) {
            this.owner.owner.activity.tempFile.delete();
        }
        // The follow-up runs 1000 ms later on the activity's handler, after the stored URL is
        // already in place.
        this.owner.owner.activity.handler.postDelayed(new AccountUploadDelayedRunnable(this), 1000);
    }
}
