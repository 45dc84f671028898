/*
 * Binds the card item's avatar on top of the flight item fields bound by FlightItemHolderBinder,
 * and clears it after the parent unbind.
 */
package rong.im.provider.holder;

import android.widget.ImageView;

import butterknife.internal.Finder;

import com.valvirel.genius.R;

import rong.im.provider.message.FlightItemHolderBinder;

public final class ListItemHolder_Unbinder<T extends CardHListHolder.ListItemHolder> extends FlightItemHolderBinder<T> {
  public ListItemHolder_Unbinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mAvatar = finder.findRequiredViewAsType(source, R.id.rc_left, "field 'mAvatar'", ImageView.class);
  }

  @Override public void unbind() {
    // The parent keeps its target in the holder field, not target, and it is read before
    // super.unbind runs.
    T target = this.holder;
    super.unbind();

    target.mAvatar = null;
  }
}
