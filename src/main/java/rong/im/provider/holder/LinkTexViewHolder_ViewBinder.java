/*
 * ButterKnife ViewBinder for LinkTexViewHolder; each bind builds a LinkTexViewHolder_Unbinder
 * whose constructor performs all of that holder's view lookups.
 */
package rong.im.provider.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LinkTexViewHolder_ViewBinder implements ViewBinder<LinkTexViewHolder> {
  @Override public Unbinder bind(Finder finder, LinkTexViewHolder target, Object source) {
    return new LinkTexViewHolder_Unbinder<>(target, finder, source);
  }
}
