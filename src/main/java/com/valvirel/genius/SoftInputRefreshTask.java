package com.valvirel.genius;

final class SoftInputRefreshTask
    implements Runnable {
    final SoftInputManager manager;

    @Override
    public final void run() {
        // Wraps getKeyboardHeight as a Runnable so it can be posted.
        manager.getKeyboardHeight();
    }

    SoftInputRefreshTask(SoftInputManager softinputmanager) {
        this.manager = softinputmanager;
    }
}
