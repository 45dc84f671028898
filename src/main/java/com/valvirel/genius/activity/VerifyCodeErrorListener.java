/*
 * Handles a failed code request: it clears codeSent, which also stops any running countdown tick,
 * restores the get-code label, shows the clear icon and toasts the failure.
 */
package com.valvirel.genius.activity;

import android.view.View;
import android.widget.Toast;

import com.valvirel.genius.R;

final class VerifyCodeErrorListener
    implements com.android.volley.Response.ErrorListener
{

    VerifyCodeErrorListener(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError z1)
    {
        // With codeSent false, LoginPhoneTextWatcher enables the get-code button again on the next
        // edit that leaves a valid number.
        activity.codeSent = false;
        activity.getCodeView.setText(R.string.get_verify_code);
        activity.clearIcon.setVisibility(View.VISIBLE);
        Toast.makeText(activity.getBaseContext(), R.string.get_vcode_fail, Toast.LENGTH_LONG).show();
    }

    final LoginActivity activity;
}
