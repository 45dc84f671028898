/*
 * Closes PickCityActivity_ without setting a result, so the caller receives RESULT_CANCELED and no
 * city extras.
 */
package com.valvirel.genius.activity;

import android.view.View;

final class PickCityFinishClickListener
    implements android.view.View.OnClickListener
{

    PickCityFinishClickListener(PickCityActivity_ pickcityactivity_)
    {
        activity = pickcityactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    final PickCityActivity_ activity;
}
