/*
 * Shows the given JsonBase's error detail as a short toast using the view's context. Because it is
 * a Runnable, the toast appears on whichever thread it is posted to, and Toast needs a Looper
 * thread for that.
 */
package rong.im.provider.message;

import android.view.View;
import android.widget.Toast;

import com.valvirel.app.smartapi.json.JsonBase;

final class ErrorToast implements Runnable {
    final OKTaxiItemProvider provider;
    final View view;
    final JsonBase base;

    ErrorToast(OKTaxiItemProvider provider, View view, JsonBase base) {
        this.provider = provider;
        this.view = view;
        this.base = base;
    }

    @Override public void run() {
        Toast.makeText(view.getContext(), base.getErrorDetail(), Toast.LENGTH_SHORT).show();
    }
}
