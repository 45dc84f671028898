/*
 * Error listener for an avatar update request that deletes the activity's temporary file, if there
 * is one, and shows a short failure toast.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

final class UpdateErrorListener implements com.android.volley.Response.ErrorListener {
    final AvatarCdnResponseListener source;

    UpdateErrorListener(AvatarCdnResponseListener avatarCdnResponseListener) {
        this.source = avatarCdnResponseListener;
    }

    @Override
    public final void onErrorResponse(final com.android.volley.VolleyError error) {
        // Checking tempFile first avoids a null dereference when no temporary file was set.
        if (this.source.owner.activity.tempFile != null) {
            this.source.owner.activity.tempFile.delete();
        }
        Toast.makeText(this.source.owner.activity, "\u66f4\u65b0\u5931\u8d25", Toast.LENGTH_SHORT).show();
    }
}
