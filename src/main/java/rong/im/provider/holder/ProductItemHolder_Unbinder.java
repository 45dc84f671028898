/*
 * Binds ProductItemHolder's three text views from the source by id, each one required, and clears
 * all three on unbind.
 */
package rong.im.provider.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valvirel.genius.R;

public final class ProductItemHolder_Unbinder<T extends ProductItemHolder> implements Unbinder {
  protected T target;

  public ProductItemHolder_Unbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or its view is not a TextView, so the row
    // layout must contain all three.
    target.mPrice = finder.findRequiredViewAsType(source, R.id.product_price, "field 'mPrice'", TextView.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'mName'", TextView.class);
    target.mSub = finder.findRequiredViewAsType(source, R.id.product_sub, "field 'mSub'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPrice = null;
    target.mName = null;
    target.mSub = null;

    this.target = null;
  }
}
