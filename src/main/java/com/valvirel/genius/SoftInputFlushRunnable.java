/*
 * Runnable that only calls getKeyboardHeight on the SoftInputManager it was built with.
 */
package com.valvirel.genius;

final class SoftInputFlushRunnable implements Runnable {
    final SoftInputManager softInputManager;

    SoftInputFlushRunnable(SoftInputManager softInputManager){
        this.softInputManager = softInputManager;
    }

    @Override
    public final void run() {
        softInputManager.getKeyboardHeight();
    }
}
