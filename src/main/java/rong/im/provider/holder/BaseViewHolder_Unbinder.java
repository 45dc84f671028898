/*
 * Binds and clears BaseViewHolder's time and content views: the constructor looks each id up in
 * the source through the Finder and stores it on the target, and unbind nulls them.
 */
package rong.im.provider.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valvirel.genius.R;

public class BaseViewHolder_Unbinder<T extends BaseViewHolder> implements Unbinder {
  protected T target;

  public BaseViewHolder_Unbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.time = finder.findRequiredViewAsType(source, R.id.rc_time, "field 'time'", TextView.class);
    target.contentBlock = finder.findRequiredViewAsType(source, R.id.rc_layout, "field 'contentBlock'", ViewGroup.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws because target is cleared at the end of the first, which is why
    // subclass unbinders save the target before calling super.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.time = null;
    target.contentBlock = null;

    this.target = null;
  }
}
