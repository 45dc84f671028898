/*
 * Ticks the resend countdown on the get-code button while codeSent is true, reposting itself every
 * second. After 40 seconds it restores the label, clears codeSent, re-enables phone input, and
 * sets the button and clear icon from the phone's validity. A false codeSent ends the chain
 * because nothing is reposted.
 */
package com.valvirel.genius.activity;

import android.view.View;

import com.valvirel.genius.R;

final class VerifyCodeCountdownRunnable
    implements Runnable
{

    VerifyCodeCountdownRunnable(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    @Override
    public final void run()
    {
        if (activity.codeSent)
        {
            // seconds since the code was requested; the button unlocks again after 40
            int i = (int)((System.currentTimeMillis() / 1000L) - activity.lastSendSeconds);
            // For example, with a code sent at second 1000: at 1015, i is 15 and 25 is shown. The
            // label reaches 0 at i = 40 and unlocks on the next tick, at 41 or later.
            if (i > 40)
            {
                activity.getCodeView.setText(R.string.get_verify_code);
                activity.codeSent = false;
                activity.phoneEdit.setEnabled(true);
                if (activity.isValidPhone(activity.phoneEdit.getText().toString()))
                {
                    activity.getCodeView.setEnabled(true);
                    activity.clearIcon.setVisibility(View.VISIBLE);
                } else
                {
                    activity.getCodeView.setEnabled(false);
                    activity.clearIcon.setVisibility(View.GONE);
                }
            } else
            {
                activity.getCodeView.setText(activity.getResources().getString(R.string.voicecall_counting, new Object[] {
                    Integer.valueOf(40 - i)
                }));
                activity.getCodeView.postDelayed(this, 1000L);
            }
        }
    }

    final LoginActivity activity;
}
