/*
 * Binds CourierHolder's name, delivery and phone-button fields to views by id after the base
 * holder's fields, and nulls them after the base unbind.
 */
package io.rong.im.provider.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.im.provider.holder.BaseViewHolder$$ViewBinder;

public class CourierItemProvider$CourierHolder$$ViewBinder<T extends CourierItemProvider.CourierHolder>
  extends BaseViewHolder$$ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T holder, Object source)
  {
    super.bind(finder, holder, source);
    // A missing id or a view of another type makes the lookup fail, with the quoted field name in
    // the message.
    holder.mName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.courier_name, "field 'mName'"), R.id.courier_name, "field 'mName'"));
    holder.mDelivery = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.delivery, "field 'mDelivery'"), R.id.delivery, "field 'mDelivery'"));
    holder.mPhoneCall = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.courier_phone, "field 'mPhoneCall'"), R.id.courier_phone, "field 'mPhoneCall'"));
  }
  
  @Override
  public void unbind(T holder)
  {
    super.unbind(holder);
    // Clearing the three fields releases the holder's references to the row's views.
    holder.mName = null;
    holder.mDelivery = null;
    holder.mPhoneCall = null;
  }
}
