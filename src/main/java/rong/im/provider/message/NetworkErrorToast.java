/*
 * Shows the network_problem string as a short toast using the given view's context. It is packaged
 * as a Runnable so the call can be posted and run later.
 */
package rong.im.provider.message;

import android.view.View;
import android.widget.Toast;

import com.valvirel.genius.R;

final class NetworkErrorToast implements Runnable {
    final OKTaxiItemProvider provider;
    final View view;

    NetworkErrorToast(OKTaxiItemProvider provider, View view) {
        this.provider = provider;
        this.view = view;
    }

    @Override
    public void run() {
        Toast.makeText(view.getContext(), R.string.network_problem, Toast.LENGTH_SHORT).show();
    }
}
