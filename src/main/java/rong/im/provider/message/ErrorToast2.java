/*
 * Runnable that shows the given error message as a short toast, using the context reached from the
 * callback through its click listener to the TaxiCardProvider.
 */
package rong.im.provider.message;

import android.widget.Toast;

final class ErrorToast2 implements Runnable  {

	final OrderDetailCallback parent;
	final String message;

	ErrorToast2(OrderDetailCallback parent, String message) {
		this.parent = parent;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(parent.parent.provider.context, message, Toast.LENGTH_SHORT).show();
	}
}
