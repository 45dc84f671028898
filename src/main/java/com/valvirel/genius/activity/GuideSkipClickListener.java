/*
 * Click handler that moves the guide to its second step by calling goToStepTwo on the generated
 * guide activity.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class GuideSkipClickListener
        implements View.OnClickListener
{
    final GuideActivity_ activity;

    GuideSkipClickListener(GuideActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        this.activity.goToStepTwo();
    }
}
