/*
 * Runnable that shows the order_complete string as a toast, using the TaxiCardProvider context
 * reached through the OrderDetailCallback that posted it.
 */
package rong.im.provider.message;

import android.widget.Toast;

import com.valvirel.genius.R;

final class OrderCompleteToast implements Runnable {

	final OrderDetailCallback parent;

	OrderCompleteToast(OrderDetailCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		Toast.makeText(parent.parent.provider.context,
				R.string.order_complete, 0).show();
	}
}
