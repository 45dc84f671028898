/*
 * Runnable that hides the panel of the SoftInputManager owning the given IMMResult, then sets that
 * manager's window to resize for the keyboard while keeping the soft input always hidden.
 */
package com.valvirel.genius;

import android.view.View;
import android.view.WindowManager;

final class IMMResultHideRunnable implements Runnable {
    final SoftInputManager.IMMResult immResult;

    IMMResultHideRunnable(SoftInputManager.IMMResult immResult){
        this.immResult = immResult;
    }

    @Override
    public final void run() {
        immResult.softInputManager.panel.setVisibility(View.GONE);
        immResult.softInputManager.window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
