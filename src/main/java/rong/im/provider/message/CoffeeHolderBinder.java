/*
 * Binds the coffee-card holder's view fields to views in the inflated layout and clears them again
 * on unbind. The base-class constructor runs first. Each lookup goes through
 * findRequiredViewAsType, whose quoted field name identifies the field in the failure raised when
 * an id is missing or has another view type.
 */
package rong.im.provider.message;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.valvirel.genius.R;

import rong.im.provider.holder.BaseViewHolder_Unbinder;

public final class CoffeeHolderBinder<T extends CoffeeCardProvider.CoffeeHolder> extends BaseViewHolder_Unbinder<T> {
  public CoffeeHolderBinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mArrivingInfo = finder.findRequiredViewAsType(source, R.id.arriving_time, "field 'mArrivingInfo'", TextView.class);
    target.mProviderLogo = finder.findRequiredViewAsType(source, R.id.provider_logo, "field 'mProviderLogo'", ImageView.class);
    target.mProviderName = finder.findRequiredViewAsType(source, R.id.provider_name, "field 'mProviderName'", TextView.class);
    target.mDelivery = finder.findRequiredViewAsType(source, R.id.delivery, "field 'mDelivery'", TextView.class);
    target.mPrice = finder.findRequiredViewAsType(source, R.id.total_price, "field 'mPrice'", TextView.class);
    target.mAmount = finder.findRequiredViewAsType(source, R.id.product_amount, "field 'mAmount'", TextView.class);
    target.mViewItems = finder.findRequiredViewAsType(source, R.id.product_items, "field 'mViewItems'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is kept in a local before super.unbind() runs, so the fields nulled below belong
    // to that same holder and its views are released.
    T target = this.target;

    super.unbind();
    target.mArrivingInfo = null;
    target.mProviderLogo = null;
    target.mProviderName = null;
    target.mDelivery = null;
    target.mPrice = null;
    target.mAmount = null;
    target.mViewItems = null;
  }
}
