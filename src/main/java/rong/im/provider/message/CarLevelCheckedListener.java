/*
 * Handles a change in the car-level radio group. The checked button's String tag becomes the
 * content's car level and is copied onto the presidential-car option, and then a new price
 * estimate is requested.
 */
package rong.im.provider.message;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import rong.im.common.CarItemMessageContent;

final class CarLevelCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final OKTaxiItemProvider provider;
    final CarItemMessageContent content;
    final OKTaxiItemProvider.OKTaxiHolder holder;

    CarLevelCheckedListener(OKTaxiItemProvider provider, CarItemMessageContent content, OKTaxiItemProvider.OKTaxiHolder holder) {
        this.provider = provider;
        this.content = content;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton level = (RadioButton) group.findViewById(checkedId);
        // If no button is found for checkedId, such as the -1 id that RadioGroup passes after
        // clearCheck, nothing is updated.
        if (level != null) {
            String price = (String) level.getTag();
            content.setCarLevel(price);
            // Every button in the group must carry a String tag. Copying it to mPresidentialCar
            // lets that option's click listener reuse the same level.
            holder.mPresidentialCar.setTag(price);
            OKTaxiItemProvider.requestPrePrice(provider, content, holder);
        }
    }
}
