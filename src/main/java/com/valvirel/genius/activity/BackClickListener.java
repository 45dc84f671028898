/*
 * Click handler that sends a view tap to the edit-name screen's back handling, so the tap acts
 * exactly like the system back key.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class BackClickListener
        implements View.OnClickListener
{
    final EditNameActivity_ activity;

    BackClickListener(EditNameActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        this.activity.onBackPressed();
    }
}
