/*
 * Handles a successful code request. It marks codeSent, clears and focuses the code field, locks
 * the phone field and the get-code button, posts activity.timerTask after 100 ms and shows a
 * toast.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

import com.valvirel.genius.R;

final class VerifyCodeSuccessListener
    implements com.android.volley.Response.Listener
{

    VerifyCodeSuccessListener(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    @Override
    public final void onResponse(Object obj)
    {
        // This flag is set before the post because the countdown runnable in this package does
        // nothing while codeSent is false.
        activity.codeSent = true;
        activity.codeEdit.setText("");
        activity.codeEdit.requestFocus();
        activity.phoneEdit.setEnabled(false);
        activity.getCodeView.setEnabled(false);
        activity.getCodeView.postDelayed(activity.timerTask, 100L);
        Toast.makeText(activity.getBaseContext(), R.string.get_vcode_success, Toast.LENGTH_LONG).show();
    }

    final LoginActivity activity;
}
