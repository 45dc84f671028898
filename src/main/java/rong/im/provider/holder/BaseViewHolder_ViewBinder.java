/*
 * ButterKnife ViewBinder for BaseViewHolder: each bind call builds a new BaseViewHolder_Unbinder,
 * and its constructor performs the view lookups.
 */
package rong.im.provider.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseViewHolder_ViewBinder implements ViewBinder<BaseViewHolder> {
  @Override public Unbinder bind(Finder finder, BaseViewHolder target, Object source) {
    return new BaseViewHolder_Unbinder<>(target, finder, source);
  }
}
