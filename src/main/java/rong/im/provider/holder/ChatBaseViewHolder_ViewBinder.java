/*
 * ButterKnife ViewBinder for ChatBaseViewHolder; bind returns a new ChatBaseViewHolder_Unbinder
 * that has looked up the time, content, warning and avatar views.
 */
package rong.im.provider.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatBaseViewHolder_ViewBinder implements ViewBinder<ChatBaseViewHolder> {
  @Override public Unbinder bind(Finder finder, ChatBaseViewHolder target, Object source) {
    return new ChatBaseViewHolder_Unbinder<>(target, finder, source);
  }
}
