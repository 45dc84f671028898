/*
 * Binds a courier holder's name and delivery labels and its phone-call image from the item view.
 * On unbind, the base unbind runs first and then those three fields are nulled.
 */
package rong.im.provider.message;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.valvirel.genius.R;

import rong.im.provider.holder.BaseViewHolder_Unbinder;

public final class CourierHolderBinder<T extends CourierItemProvider.CourierHolder> extends
    BaseViewHolder_Unbinder<T> {
  public CourierHolderBinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mName = finder.findRequiredViewAsType(source, R.id.courier_name, "field 'mName'", TextView.class);
    target.mDelivery = finder.findRequiredViewAsType(source, R.id.delivery, "field 'mDelivery'", TextView.class);
    target.mPhoneCall = finder.findRequiredViewAsType(source, R.id.courier_phone, "field 'mPhoneCall'", ImageView.class);
  }


  @Override
  public final void unbind() {
    // Read before the base unbind so that the three fields can still be cleared through this local
    // afterwards.
    CourierItemProvider.CourierHolder target = this.target;
    super.unbind();

    target.mName = null;
    target.mDelivery = null;
    target.mPhoneCall = null;
  }
}
