/*
 * Posts f through the activity's field a and blocks until f counts down the latch, then posts i
 * there with a new CropImageActivity.a_2. This makes f's work finish before i runs.
 */
package com.soundcloud.android.crop;

import java.util.concurrent.CountDownLatch;

final class e_2 implements Runnable {

    final CropImageActivity a;

    e_2(CropImageActivity cropImageActivity) {
        a = cropImageActivity;
    }

    @Override
    public final void run() {
        // run() must not execute on the thread that handles a's posts, or await never returns; an
        // interrupt is rethrown as RuntimeException.
        final CountDownLatch latch = new CountDownLatch(1);
        a.a.post(new f(this, latch));
        try {
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        CropImageActivity.a_2 cropper = a.new a_2();
        cropper.this$0.a.post(new i(cropper));
    }

}
