/*
 * Applies a price-estimate response by casting it to JsonPrePrice. A non-empty price is saved on
 * the content, shown through the estimate_price format string, and enables both the price view and
 * the confirm button.
 */
package rong.im.provider.message;

import android.text.TextUtils;

import com.valvirel.app.smartapi.json.JsonPrePrice;
import com.valvirel.genius.R;

import rong.im.common.CarItemMessageContent;

final class PriceCallback implements com.a.a.u.b_2 {
    final OKTaxiItemProvider provider ;
    final CarItemMessageContent content;
    final OKTaxiItemProvider.OKTaxiHolder holder;

    PriceCallback(OKTaxiItemProvider provider, CarItemMessageContent content,
                                OKTaxiItemProvider.OKTaxiHolder holder) {
        this.provider = provider;
        this.content = content;
        this.holder = holder;
    }

    @Override
    public void a(Object response) {
        JsonPrePrice preprice = (JsonPrePrice) response;
        String price = preprice.getPrice();
        // A null or empty price leaves every view untouched, so confirm keeps whatever enabled
        // state it already had.
        if (!TextUtils.isEmpty(price)) {
            content.setEstimatePrice(price);
            holder.mPrice.setText(holder.mPrice.getContext().getString(R.string.estimate_price, price));
            holder.mPrice.setEnabled(true);
            holder.mConfirm.setEnabled(true);
        }
    }
}
