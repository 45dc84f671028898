/*
 * Handles a tap on the normal-car option. It marks normal as selected and presidential as not,
 * moves the selected indicator under normal, sets fixed model and car-level codes on the content,
 * requests a new price estimate, and then syncs the radio group's visibility.
 */
package rong.im.provider.message;

import android.view.View;

import rong.im.common.CarItemMessageContent;

final class NormalCarClickListener implements View.OnClickListener {
    final OKTaxiItemProvider provider;
    final OKTaxiItemProvider.OKTaxiHolder holder;
    final CarItemMessageContent content;

    NormalCarClickListener(OKTaxiItemProvider provider, OKTaxiItemProvider.OKTaxiHolder holder,
            CarItemMessageContent content) {
        this.provider = provider;
        this.holder = holder;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // Runs only when normal was not already selected; syncRadioGroupVisibility still runs on
        // every click.
        if (!v.isSelected()) {
            holder.mNormalCar.setSelected(true);
            holder.mPresidentialCar.setSelected(false);
            // The indicator is the bottom compound drawable. Clearing the other button's drawables
            // keeps the indicator on one option only.
            holder.mNormalCar.setCompoundDrawablesWithIntrinsicBounds(null, null, null, provider.selectedIndicator);
            holder.mPresidentialCar.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            content.setModel("301");
            content.setCarLevel("600");
            OKTaxiItemProvider.requestPrePrice(provider, content, holder);
        }
        OKTaxiItemProvider.syncRadioGroupVisibility(holder);
    }
}
