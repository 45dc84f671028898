/*
 * Robolectric shadow for Activity that overrides only onBackPressed and sends that call to the
 * real framework method through a reflector.
 */
package com.valvirel.genius;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric's ShadowActivity.onBackPressed only finishes the activity; this runs the framework's
 * Activity.onBackPressed instead, which pops the fragment back stack first, as on a device.
 */
@Implements(Activity.class)
public class FrameworkBackActivity extends ShadowActivity {

    @Implementation
    protected void onBackPressed() {
        reflector(DirectBack.class, realActivity).onBackPressed();
    }

    @ForType(Activity.class)
    interface DirectBack {
        @Direct
        void onBackPressed();
    }
}
