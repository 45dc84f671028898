/*
 * Builds the Intent that opens CropImageActivity. The static factory stores the source Uri as the
 * data and dest under "output", a() adds a 1:1 aspect ratio, and a(Activity) starts the activity
 * for a result with request code 6709.
 */
package com.soundcloud.android.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class a_2 {

    private Intent a = new Intent();

    public static a_2 a(Uri source, Uri dest) {
        return new a_2(source, dest);
    }

    private a_2(Uri source, Uri dest) {
        a.setData(source);
        a.putExtra("output", dest);
    }

    public final a_2 a() {
        a.putExtra("aspect_x", 1);
        a.putExtra("aspect_y", 1);
        return this;
    }

    public final void a(Activity activity) {
        a.setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(a, 6709);
    }

}
