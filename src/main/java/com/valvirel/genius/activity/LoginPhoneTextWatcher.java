/*
 * Keeps the phone field's controls in step with its text. A valid number shows the clear icon and
 * enables the get-code button, unless codeSent says a countdown is running. An invalid one,
 * including empty input, hides the icon and disables the button.
 */
package com.valvirel.genius.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class LoginPhoneTextWatcher
    implements TextWatcher
{

    LoginPhoneTextWatcher(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        if (activity.isValidPhone(editable.toString()))
        {
            // keep the code button locked while a countdown is running
            if (activity.codeSent)
            {
                activity.getCodeView.setEnabled(false);
            } else
            {
                activity.getCodeView.setEnabled(true);
            }
            // VerifyCodeCountdownRunnable applies the same visibility and enabling rules when the
            // countdown ends, so both places must stay in agreement.
            activity.clearIcon.setVisibility(View.VISIBLE);
        } else
        {
            activity.getCodeView.setEnabled(false);
            activity.clearIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    final LoginActivity activity;
}
