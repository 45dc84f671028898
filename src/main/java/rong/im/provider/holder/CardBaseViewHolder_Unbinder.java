/*
 * Extends the base unbinder with the page indicator: super looks up the base views first, then the
 * indicator is looked up.
 */
package rong.im.provider.holder;

import butterknife.internal.Finder;

import com.valvirel.genius.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class CardBaseViewHolder_Unbinder<T extends CardBaseViewHolder> extends BaseViewHolder_Unbinder<T> {
  public CardBaseViewHolder_Unbinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mIndicator = finder.findRequiredViewAsType(source, R.id.card_page_indicator, "field 'mIndicator'", CirclePageIndicator.class);
  }

  @Override public void unbind() {
    // The target is saved before super.unbind because the base clears its target field and throws
    // on a repeat call.
    T target = this.target;
    super.unbind();

    target.mIndicator = null;
  }
}
