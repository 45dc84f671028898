/*
 * ButterKnife ViewBinder for TextChatViewHolder; bind creates a TextChatViewHolder_Unbinder whose
 * constructor looks up every view the holder declares.
 */
package rong.im.provider.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TextChatViewHolder_ViewBinder implements ViewBinder<TextChatViewHolder> {
  @Override public Unbinder bind(Finder finder, TextChatViewHolder target, Object source) {
    return new TextChatViewHolder_Unbinder<>(target, finder, source);
  }
}
