/*
 * Click handler that opens the dial screen with the driver's number as a tel: URI, started from
 * the provider context, and falls back to a toast plus a clipboard copy when that fails.
 */
package rong.im.provider.message;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.valvirel.genius.R;

import rong.im.common.TaxiCardMessageContent;

final class TaxiCardCallClickListener implements View.OnClickListener {
	final TaxiCardProvider provider;
	final TaxiCardMessageContent content;

	TaxiCardCallClickListener(TaxiCardProvider provider,
			TaxiCardMessageContent content) {
		this.provider = provider;
		this.content = content;
	}

	@Override
	public final void onClick(View view) {
		try {
			// The number is appended as it is, so a null number gives the URI "tel:null".
			Intent intent = new Intent("android.intent.action.DIAL",
					Uri.parse("tel:" + this.content.getDriverPhoneNo()));
			intent.setFlags(268435456);
			// Only ActivityNotFoundException is caught; any other failure from startActivity
			// propagates to the caller.
			this.provider.context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// no dialer available: copy the number to the clipboard instead
			Toast.makeText(this.provider.context, R.string.phone_clip, 0)
					.show();
			((ClipboardManager) this.provider.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("simple text", this.content.getDriverPhoneNo()));
		}
	}
}
