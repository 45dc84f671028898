/*
 * Adds the warning icon to the base unbinder: it is looked up after the base views and cleared
 * after the base unbind, using the target saved before super.
 */
package rong.im.provider.holder;

import android.widget.ImageView;

import butterknife.internal.Finder;

import com.valvirel.genius.R;

public class ResendViewHolder_Unbinder<T extends ResendViewHolder> extends BaseViewHolder_Unbinder<T> {
  public ResendViewHolder_Unbinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.warning = finder.findRequiredViewAsType(source, R.id.rc_warning, "field 'warning'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    super.unbind();

    target.warning = null;
  }
}
