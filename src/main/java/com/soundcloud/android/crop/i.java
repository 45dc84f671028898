/*
 * Adds the first crop highlight when the activity's k is non-null. It builds an l on view l, with
 * k.e() and k.d() as the image bounds and a centered crop rectangle. After that, if the view's
 * list a holds exactly one entry, that entry becomes the activity's m and m.c() is called.
 */
package com.soundcloud.android.crop;

import android.graphics.Rect;
import android.graphics.RectF;

final class i implements Runnable {

    final CropImageActivity.a_2 a;

    i(CropImageActivity.a_2 cropper) {
        a = cropper;
    }

    @Override
    public final void run() {
        if (a.this$0.k != null) {
            l hv = new l(a.this$0.l);
            final int width = a.this$0.k.e();
            final int height = a.this$0.k.d();
            Rect imageRect = new Rect(0, 0, width, height);

            // Make the default size about 4/5 of the width or height
            int cropWidth = Math.min(width, height) * 4 / 5;
            int cropHeight = cropWidth;

            // Non-zero b and c give an aspect ratio, and the longer side keeps its 4/5 size; e.g.
            // a 1000x800 image with b=16, c=9 gives 640 wide and 640*9/16 = 360 high.
            if (a.this$0.b != 0 && a.this$0.c != 0) {
                if (a.this$0.b > a.this$0.c) {
                    cropHeight = cropWidth * a.this$0.c / a.this$0.b;
                } else {
                    cropWidth = cropHeight * a.this$0.b / a.this$0.c;
                }
            }

            // Centers the rectangle; in the example x = (1000-640)/2 = 180 and y = (800-360)/2 =
            // 220.
            int x = (width - cropWidth) / 2;
            int y = (height - cropHeight) / 2;

            RectF cropRect = new RectF(x, y, x + cropWidth, y + cropHeight);
            // The last argument is true only when both b and c are non-zero.
            hv.a(a.this$0.l.a(),
                    imageRect,
                    cropRect,
                    a.this$0.b != 0 && a.this$0.c != 0);
            final CropImageView imageView = a.this$0.l;
            imageView.a.add(hv);

            imageView.invalidate();
        }

        a.this$0.l.invalidate();
        if (a.this$0.l.a.size() == 1) {
            a.this$0.m = a.this$0.l.a.get(0);
            a.this$0.m.c();
        }
    }

}
