/*
 * Click handler that fetches an order's details. With a non-empty order id it shows a
 * fetching_order_info toast and requests the details with the stored token, handing the response
 * to OrderDetailCallback. Otherwise it shows a no_order_found toast.
 */
package rong.im.provider.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valvirel.app.smartapi.SmartApiClient;

import com.valvirel.genius.R;

import com.valvirel.genius.util.UserPrefs;

import rong.im.common.TaxiCardMessageContent;

final class TaxiCardOrderClickListener implements View.OnClickListener {
	final TaxiCardProvider provider;
	final TaxiCardMessageContent content;
	final TaxiCardProvider.TaxiCardHolder holder;

	TaxiCardOrderClickListener(TaxiCardProvider provider,
			TaxiCardMessageContent content, TaxiCardProvider.TaxiCardHolder holder) {
		this.provider = provider;
		this.content = content;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		String orderId = this.content.getOrderId();
		// TextUtils.isEmpty treats a null id and an empty id alike, as no order.
		if (!TextUtils.isEmpty(orderId)) {
			Toast.makeText(this.provider.context, R.string.fetching_order_info,
					0).show();
			// getInstanceOrNull is called without a null check, so the client must exist before
			// the card is clicked.
			SmartApiClient.getInstanceOrNull().getOrderDetail(
					UserPrefs.getToken(), orderId, new OrderDetailCallback(this),
					null);
		} else {
			Toast.makeText(this.provider.context, R.string.no_order_found, 0)
					.show();
		}
	}
}
