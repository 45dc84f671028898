/*
 * Binder for CardBaseViewHolder. bind first runs the base binding of time and contentBlock, then
 * binds the CirclePageIndicator at card_page_indicator. unbind clears in the same order, so the
 * layout must hold all three ids.
 */
package io.rong.im.provider.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.valvirel.genius.R;
import com.viewpagerindicator.CirclePageIndicator;

public class CardBaseViewHolder$$ViewBinder<T extends CardBaseViewHolder> extends BaseViewHolder$$ViewBinder<T> {
    public CardBaseViewHolder$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.mIndicator = (CirclePageIndicator)finder.castView((View)finder.findRequiredView(source, R.id.card_page_indicator, "field \'mIndicator\'"), R.id.card_page_indicator, "field \'mIndicator\'");
    }

    public void unbind(T target) {
        super.unbind(target);
        target.mIndicator = null;
    }
}
