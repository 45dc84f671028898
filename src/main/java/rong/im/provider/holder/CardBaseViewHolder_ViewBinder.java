/*
 * ButterKnife ViewBinder for CardBaseViewHolder; each bind returns a new
 * CardBaseViewHolder_Unbinder that has already looked up the base views and the indicator.
 */
package rong.im.provider.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CardBaseViewHolder_ViewBinder implements ViewBinder<CardBaseViewHolder> {
  @Override public Unbinder bind(Finder finder, CardBaseViewHolder target, Object source) {
    return new CardBaseViewHolder_Unbinder<>(target, finder, source);
  }
}
