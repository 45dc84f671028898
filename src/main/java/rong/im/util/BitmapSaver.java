/*
 * Writes a Bitmap to a file as JPEG at full quality, reporting the outcome as a boolean instead of
 * throwing.
 */
package rong.im.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapSaver {
    public static boolean saveBitmap(File outputFile, Bitmap bmp) {
        // A null file or bitmap returns false without touching the filesystem.
        if (outputFile != null && bmp != null) {
            FileOutputStream fos = null;

            try {
                fos = new FileOutputStream(outputFile);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                // fos stays null when opening the file threw, so only an opened stream is closed;
                // a failure to close is only logged and does not change the returned value.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        } else {
            return false;
        }
    }
}
