/*
 * Forwards a click on the econ-car option to the provider's callback, together with a city name,
 * whether the content already has a destination, and the location item.
 */
package rong.im.provider.message;

import android.text.TextUtils;
import android.view.View;

final class EconCarClickListener implements View.OnClickListener {
    final OKTaxiItemProvider provider;
    final OKTaxiItemProvider.TaxiLocationCallback item;

    EconCarClickListener(OKTaxiItemProvider provider, OKTaxiItemProvider.TaxiLocationCallback item) {
        this.provider = provider;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (provider.callback != null) {
            // The city is read only when getEconCar() is non-null. Without a registered callback
            // the click is dropped.
            String city = "";
            if (item.content.getEconCar() != null) {
                city = item.content.getCity();
            }

            boolean hasDesc = !TextUtils.isEmpty(item.content.getDestination());
            provider.callback.onEconCarClicked(city, hasDesc, item);
        }
    }
}
