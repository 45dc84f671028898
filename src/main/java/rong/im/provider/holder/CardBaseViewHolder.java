/*
 * Message holder that adds a circle page indicator, bound from the card page indicator id, to the
 * base time and content views.
 */
package rong.im.provider.holder;

import android.view.View;

import butterknife.BindView;

import com.valvirel.genius.R;
import com.viewpagerindicator.CirclePageIndicator;

public class CardBaseViewHolder extends BaseViewHolder {

    @BindView(R.id.card_page_indicator)
    public CirclePageIndicator mIndicator;

    public CardBaseViewHolder(View itemView) {
        super(itemView);

    }
}
