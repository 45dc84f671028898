/*
 * Wraps a SoftInputManager so that its keyboard-height measurement can be posted to a view and run
 * later.
 */
package io.rong.imkit.widget.provider;

class MeasureRunnable implements Runnable{
    final SoftInputManager softInputManager;

    MeasureRunnable(SoftInputManager softInputManager) {
        this.softInputManager = softInputManager;
    }

    @Override
    public void run() {
        softInputManager.measurePannel();
    }

}
