/*
 * Adds nothing to InputProvider, so only the base publish and obtainMessage are available through
 * it.
 */
package io.rong.im.provider.input;

import android.content.Context;

/**
 * The camera input. MessageInputFragment takes the photo and sends it through ImageInputProvider.
 */
public class CameraInputProvider extends InputProvider {

    public CameraInputProvider(Context context) {
        super(context);
    }
}
