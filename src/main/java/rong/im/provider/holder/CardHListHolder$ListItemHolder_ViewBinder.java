/*
 * ButterKnife ViewBinder for the card list's item holder; it is used when CardPagerAdapter calls
 * ButterKnife.bind on each inflated card and returns a ListItemHolder_Unbinder.
 */
package rong.im.provider.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CardHListHolder$ListItemHolder_ViewBinder implements ViewBinder<CardHListHolder.ListItemHolder> {
  @Override public Unbinder bind(Finder finder, CardHListHolder.ListItemHolder target, Object source) {
    return new ListItemHolder_Unbinder<>(target, finder, source);
  }
}
