/*
 * Calls a.a.a(holder) and then dismisses the holder's dialog b, but only while it still has a
 * window.
 */
package com.soundcloud.android.crop;

final class k implements Runnable {

    final j.a_2 a;

    k(j.a_2 holder) {
        a = holder;
    }

    @Override
    public final void run() {
        a.a.a(a);
        if (a.b.getWindow() != null) {
            a.b.dismiss();
        }
    }

}
