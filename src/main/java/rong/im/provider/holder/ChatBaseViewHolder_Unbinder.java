/*
 * Adds the left avatar icon to the resend unbinder chain; unbind clears the parents' views first
 * and then the icon, using the target saved beforehand.
 */
package rong.im.provider.holder;

import android.widget.ImageView;

import butterknife.internal.Finder;

import com.valvirel.genius.R;

public class ChatBaseViewHolder_Unbinder<T extends ChatBaseViewHolder> extends ResendViewHolder_Unbinder<T> {
  public ChatBaseViewHolder_Unbinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.leftIconView = finder.findRequiredViewAsType(source, R.id.rc_left, "field 'leftIconView'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    super.unbind();

    target.leftIconView = null;
  }
}
