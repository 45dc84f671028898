/*
 * Forwards only a gain of focus to MessageInputFragment.onClick, passing the focused input view;
 * losing focus triggers nothing here.
 */
package com.valvirel.genius.fragment;

import android.view.View;

/**
 * Focus on the input box acts as a tap on it: the keyboard replaces the panel.
 */
final class InputFocusListener implements View.OnFocusChangeListener {
    final MessageInputFragment fragment;

    InputFocusListener(MessageInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            fragment.onClick(view);
        }
    }
}
