package com.valvirel.genius;

final class SoftInputRefreshTask
    implements Runnable {
    final SoftInputManager manager;

    @Override
    public final void run() {
        // Wraps updatePanelHeight as a Runnable so it can be posted.
        manager.updatePanelHeight();
    }

    SoftInputRefreshTask(SoftInputManager softinputmanager) {
        this.manager = softinputmanager;
    }
}
