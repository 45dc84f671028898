/*
 * Looks up the message text view after the chat, resend and base views, and on unbind clears it
 * after those parent views are cleared.
 */
package rong.im.provider.holder;

import android.widget.TextView;

import butterknife.internal.Finder;

public final class LinkTexViewHolder_Unbinder<T extends LinkTexViewHolder> extends ChatBaseViewHolder_Unbinder<T> {
  public LinkTexViewHolder_Unbinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mMessage = finder.findRequiredViewAsType(source, android.R.id.text1, "field 'mMessage'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    super.unbind();

    target.mMessage = null;
  }
}
