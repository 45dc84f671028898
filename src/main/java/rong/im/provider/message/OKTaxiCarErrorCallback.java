/*
 * Error callback paired with OKTaxiCarCallback: method a logs the error's string form under the
 * tag "Tag" and leaves the card unchanged.
 */
package rong.im.provider.message;

import android.util.Log;

final class OKTaxiCarErrorCallback implements com.a.a.u.a_2 {
	final OKTaxiItemProvider.TaxiLocationCallback item;

	OKTaxiCarErrorCallback(OKTaxiItemProvider.TaxiLocationCallback item) {
		this.item = item;
	}

	@Override
	public final void a(com.a.a.z error) {
		Log.e("Tag", error.toString());
	}

}
