/*
 * Posted by e_2. It calls l.c() only when l.d() equals 1, and then always counts down the latch so
 * e_2's waiting thread can continue.
 */
package com.soundcloud.android.crop;

import java.util.concurrent.CountDownLatch;

final class f implements Runnable {

    final e_2 b;
    final CountDownLatch a;

    f(e_2 loader, CountDownLatch countDownLatch) {
        b = loader;
        a = countDownLatch;
    }

    @Override
    public final void run() {
        if (b.a.l.d() == 1.F) {
            b.a.l.c();
        }
        a.countDown();
    }

}
