/*
 * Success callback for a car-support request: method a casts the response to JsonSupportCar,
 * copies its economy level (the require_level entry keyed "600") and its special-car levels into
 * the CarItemMessageContent captured at construction, and then asks the provider to rebind the car
 * options.
 */
package rong.im.provider.message;

import com.valvirel.app.smartapi.json.JsonSupportCar;

import rong.im.common.CarItemMessageContent;

final class OKTaxiCarCallback implements com.a.a.u.b_2 {
	final OKTaxiItemProvider.TaxiLocationCallback item;
	final CarItemMessageContent content;

	OKTaxiCarCallback(OKTaxiItemProvider.TaxiLocationCallback item) {
		this.item = item;
		// The content is captured now so that it can be compared with whatever the item holds when
		// the response arrives.
		this.content = item.content;
	}

	@Override
	public final void a(Object rsp) {
		JsonSupportCar jsonSupportCar = (JsonSupportCar) rsp;
		// Nothing at all happens when the content was null at construction or the response carries
		// no data.
		if ((this.content != null) && (jsonSupportCar.data != null)) {
			if ((jsonSupportCar.data.mEconomical != null)
					&& (jsonSupportCar.data.mEconomical.require_level != null))
				this.content
						.setEconCar(jsonSupportCar.data.mEconomical.require_level
								.get("600"));
			if (jsonSupportCar.data.mSpecial != null)
				this.content
						.setSpecialCars(jsonSupportCar.data.mSpecial
								.getTaxiLevels());
			// Rebinds the options even when neither car block was present, while the content
			// that asked is still bound.
			if (this.item.content == this.content)
				this.item.provider.bindCarOptions(this.item.holder,
						this.content);
		}
	}
}
