/*
 * ButterKnife ViewBinder for ResendViewHolder; bind returns a new ResendViewHolder_Unbinder
 * holding the time, content and warning bindings.
 */
package rong.im.provider.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ResendViewHolder_ViewBinder implements ViewBinder<ResendViewHolder> {
  @Override public Unbinder bind(Finder finder, ResendViewHolder target, Object source) {
    return new ResendViewHolder_Unbinder<>(target, finder, source);
  }
}
