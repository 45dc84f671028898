package com.valvirel.genius.activity;

import android.view.View;

final class ListLoginSendCodeClickListener
    implements android.view.View.OnClickListener
{

    ListLoginSendCodeClickListener(ListLoginActivity_ listloginactivity_)
    {
        activity = listloginactivity_;
    }

    /**
     * Forwards the click to the activity's sendCode. This listener keeps no state.
     */
    @Override
    public final void onClick(View view)
    {
        activity.sendCode();
    }

    final ListLoginActivity_ activity;
}
