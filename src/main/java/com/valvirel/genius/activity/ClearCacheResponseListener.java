/*
 * Volley success listener that stores the new avatar path in UserSession, refreshes the current
 * user by id, deletes the temporary file if there is one and schedules UploadSuccessTask.
 */
package com.valvirel.genius.activity;

import com.valvirel.genius.hash.UserSession;

final class ClearCacheResponseListener implements com.android.volley.Response.Listener {
    final AvatarCdnResponseListener outer;
    final String path;

    ClearCacheResponseListener(AvatarCdnResponseListener avatarCdnResponseListener, String path) {
        this.outer = avatarCdnResponseListener;
        this.path = path;
    }

    @Override
    public final void onResponse(Object response) {
        UserSession.setUserAvatar(path);
        UserSession.updateCurrentUser(UserSession.getUserRcId());
        if (outer.owner.activity.tempFile != null) {
            outer.owner.activity.tempFile.delete();
        }
        // Runs after a one-second delay on the activity's handler, not inline.
        outer.owner.activity.handler.postDelayed(new UploadSuccessTask(this), 1000L);
    }
}
