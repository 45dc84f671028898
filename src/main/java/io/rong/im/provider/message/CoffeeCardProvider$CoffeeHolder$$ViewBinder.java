/*
 * Binds the CoffeeHolder view fields to the views of an inflated coffee card by resource id, and
 * clears them again on unbind. Each bind first lets the base holder binder fill its own fields,
 * then looks up seven views; unbind mirrors this, calling the base first and then nulling the same
 * seven fields.
 */
package io.rong.im.provider.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.im.provider.holder.BaseViewHolder$$ViewBinder;

public class CoffeeCardProvider$CoffeeHolder$$ViewBinder<T extends CoffeeCardProvider.CoffeeHolder>
  extends BaseViewHolder$$ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T holder, Object source)
  {
    super.bind(finder, holder, source);
    // findRequiredView fails when the id is absent from source, and castView fails when the found
    // view is not of the expected class; in both cases the quoted field name goes into the error
    // message.
    holder.mArrivingInfo = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.arriving_time, "field 'mArrivingInfo'"), R.id.arriving_time, "field 'mArrivingInfo'"));
    holder.mProviderLogo = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.provider_logo, "field 'mProviderLogo'"), R.id.provider_logo, "field 'mProviderLogo'"));
    holder.mProviderName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.provider_name, "field 'mProviderName'"), R.id.provider_name, "field 'mProviderName'"));
    holder.mDelivery = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.delivery, "field 'mDelivery'"), R.id.delivery, "field 'mDelivery'"));
    holder.mPrice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.total_price, "field 'mPrice'"), R.id.total_price, "field 'mPrice'"));
    holder.mAmount = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.product_amount, "field 'mAmount'"), R.id.product_amount, "field 'mAmount'"));
    holder.mViewItems = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.product_items, "field 'mViewItems'"), R.id.product_items, "field 'mViewItems'"));
  }
  
  @Override
  public void unbind(T holder)
  {
    super.unbind(holder);
    // Nulling the fields drops the holder's references to the card's views.
    holder.mArrivingInfo = null;
    holder.mProviderLogo = null;
    holder.mProviderName = null;
    holder.mDelivery = null;
    holder.mPrice = null;
    holder.mAmount = null;
    holder.mViewItems = null;
  }
}
