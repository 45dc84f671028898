/*
 * Watches the verification code field. It enables loginButton only when the code has at least four
 * characters and the phone field holds a valid number.
 */
package com.valvirel.genius.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class LoginCodeTextWatcher
    implements TextWatcher
{

    LoginCodeTextWatcher(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        // For example, "123" keeps the button off, and "1234" with a valid phone turns it on. The
        // phone is checked only when the code text changes.
        if (editable.toString().length() >= 4 && activity.isValidPhone(activity.phoneEdit.getText().toString()))
        {
            activity.loginButton.setEnabled(true);
        } else
        {
            activity.loginButton.setEnabled(false);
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
