/*
 * Last link of the unbinder chain for text chat rows: after the chat, resend and base lookups it
 * binds the message text and the progress indicator, and on unbind it nulls both after the
 * parents.
 */
package rong.im.provider.holder;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.valvirel.genius.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class TextChatViewHolder_Unbinder<T extends TextChatViewHolder> extends ChatBaseViewHolder_Unbinder<T> {
  public TextChatViewHolder_Unbinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mMessage = finder.findRequiredViewAsType(source, android.R.id.text1, "field 'mMessage'", TextView.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.rc_progress, "field 'progressBar'", AVLoadingIndicatorView.class);
  }

  @Override public void unbind() {
    // Saved first because the base unbind nulls its target and throws on a repeat call.
    T target = this.target;
    super.unbind();

    target.mMessage = null;
    target.progressBar = null;
  }
}
