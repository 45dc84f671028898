/*
 * Forwards a click on the car-origin field to the provider's callback, together with a city name,
 * whether an origin is already set, and the location item.
 */
package rong.im.provider.message;

import android.text.TextUtils;
import android.view.View;

final class CarOriginClickListener implements View.OnClickListener {
    final OKTaxiItemProvider provider;
    final OKTaxiItemProvider.TaxiLocationCallback item;

    CarOriginClickListener(OKTaxiItemProvider provider, OKTaxiItemProvider.TaxiLocationCallback item) {
        this.provider = provider;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (provider.callback != null) {
            // The city is read only when getEconCar() is non-null and stays empty otherwise.
            // Without a registered callback the click does nothing.
            String city = "";
            if (item.content.getEconCar() != null) {
                city = item.content.getCity();
            }

            boolean hasCarOrigin = !TextUtils.isEmpty(item.content.getCarOrigin());
            provider.callback.onCarOriginClicked(city, hasCarOrigin, item);
        }
    }
}
