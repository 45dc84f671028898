/*
 * Click handler that advances the guide to its third step through goToStepThree on the generated
 * guide activity subclass.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class GuideStartClickListener
        implements View.OnClickListener
{
    final GuideActivity_ activity;

    GuideStartClickListener(GuideActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        this.activity.goToStepThree();
    }
}
