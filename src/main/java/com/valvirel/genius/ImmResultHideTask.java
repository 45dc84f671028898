/*
 * Runnable that calls hidePanel on the manager reached through the given IMMResult.
 */
package com.valvirel.genius;

final class ImmResultHideTask
    implements Runnable {
    final SoftInputManager.IMMResult result;

    @Override
    public final void run() {
        result.manager.hidePanel();
    }

    ImmResultHideTask(SoftInputManager.IMMResult immresult) {
        result = immresult;
    }
}
