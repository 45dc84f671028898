/*
 * Error listener for the city list request; it only logs the error text as a warning and leaves
 * the manager's data unchanged.
 */
package rong.im.util;

import android.util.Log;

import com.a.a.u;
import com.a.a.z;

final class CityErrorCallback implements u.a_2 {
    final CityManager manager;

    CityErrorCallback(CityManager manager) {
        this.manager = manager;
    }

    @Override
    public final void a(z error) {
        Log.w("Tag", error.toString());
    }
}
