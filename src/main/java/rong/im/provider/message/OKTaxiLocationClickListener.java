/*
 * Click handler that picks a city name and coordinates, taken from the item's content when there
 * is any, and passes them with the item to the provider callback's onLocationClick.
 */
package rong.im.provider.message;

import android.view.View;

import com.valvirel.genius.util.UserPrefs;

final class OKTaxiLocationClickListener implements View.OnClickListener {
	final OKTaxiItemProvider provider;
	final OKTaxiItemProvider.TaxiLocationCallback item;

	OKTaxiLocationClickListener(OKTaxiItemProvider provider,
			OKTaxiItemProvider.TaxiLocationCallback item) {
		this.provider = provider;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// The city stays empty on the fallback path, so the callback receives an empty name
		// together with the stored coordinates.
		String cityName = "";
		double latitude;
		double longitude;
		if (item.content != null) {
			cityName = item.content.getCity();
			latitude = item.content.getmOLat();
			longitude = item.content.getmOLng();
		} else {
			// no card content yet: fall back to the stored position
			latitude = UserPrefs.getLatitude();
			longitude = UserPrefs.getLongitude();
		}
		// The callback is read at click time, so a callback set after binding is still used, and a
		// null callback makes the click do nothing.
		if (provider.callback != null)
			provider.callback.onLocationClick(cityName, latitude, longitude, item);
	}
}
