/*
 * Back click handler that calls the activity's onBackPressed, which is the same path the system
 * Back key takes.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class SimpleWebBackClickListener implements View.OnClickListener {
    final SimpleWebActivity_ activity; // outer class

    SimpleWebBackClickListener(SimpleWebActivity_ activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
