/*
 * Card row holder that adds a CirclePageIndicator to the base time and content views; its binder
 * fills the indicator.
 */
package io.rong.im.provider.holder;

import butterknife.Bind;

import com.valvirel.genius.R;
import com.viewpagerindicator.CirclePageIndicator;

public class CardBaseViewHolder extends BaseViewHolder {
    @Bind(R.id.card_page_indicator)
    public CirclePageIndicator mIndicator;

    public CardBaseViewHolder() {
    }
}
