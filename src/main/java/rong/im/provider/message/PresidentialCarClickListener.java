/*
 * Handles a tap on the presidential-car option as the counterpart of the normal-car listener. It
 * swaps selection and the bottom indicator, sets the model code, takes the car level from the
 * presidential view's tag, requests a fresh estimate, and then syncs radio-group visibility.
 */
package rong.im.provider.message;

import android.view.View;

import rong.im.common.CarItemMessageContent;

final class PresidentialCarClickListener implements View.OnClickListener {
    final OKTaxiItemProvider provider;
    final OKTaxiItemProvider.OKTaxiHolder holder;
    final CarItemMessageContent content;

    PresidentialCarClickListener(OKTaxiItemProvider provider,
            OKTaxiItemProvider.OKTaxiHolder holder,
            CarItemMessageContent content) {
        this.provider = provider;
        this.holder = holder;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // Selection work runs only when this option was not already selected;
        // syncRadioGroupVisibility runs on every click.
        if (!v.isSelected()) {
            holder.mPresidentialCar.setSelected(true);
            holder.mNormalCar.setSelected(false);
            holder.mNormalCar.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            holder.mPresidentialCar.setCompoundDrawablesWithIntrinsicBounds(null, null, null, provider.selectedIndicator);

            // 201-->总统级别车
            content.setModel("201");
            // This tag is written by the car-level radio group's listener. If it was never set,
            // getTag returns null and null is stored as the level.
            String price = (String) holder.mPresidentialCar.getTag();
            content.setCarLevel(price);
            OKTaxiItemProvider.requestPrePrice(provider, content, holder);
        }
        OKTaxiItemProvider.syncRadioGroupVisibility(holder);
    }
}
