/*
 * Click handler that sends a view tap to the guide screen's back handling, so the tap acts like
 * the system back key.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class GuideBackClickListener
        implements View.OnClickListener
{
    final GuideActivity_ activity;

    GuideBackClickListener(GuideActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        this.activity.onBackPressed();
    }
}
