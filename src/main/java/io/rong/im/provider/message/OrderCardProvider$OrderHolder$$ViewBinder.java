/*
 * Binds the order card holder's views to the fields of OrderCardProvider.OrderHolder: the base
 * binder runs first, then the item count text, the total price text and the product item container
 * are looked up by id and cast to the field types. unbind lets the base clear its own fields and
 * then nulls these three, so the holder keeps no references to the views.
 */
package io.rong.im.provider.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.im.provider.holder.BaseViewHolder$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class OrderCardProvider$OrderHolder$$ViewBinder<T extends OrderCardProvider.OrderHolder> extends BaseViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description if the card layout lacks one of
    // these ids.
    view = finder.findRequiredView(source, R.id.product_amount, "field 'mAmount'");
    target.mAmount = finder.castView(view, R.id.product_amount, "field 'mAmount'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'mTotalPrice'");
    target.mTotalPrice = finder.castView(view, R.id.total_price, "field 'mTotalPrice'");
    view = finder.findRequiredView(source, R.id.product_items, "field 'mProductItems'");
    target.mProductItems = finder.castView(view, R.id.product_items, "field 'mProductItems'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mAmount = null;
    target.mTotalPrice = null;
    target.mProductItems = null;
  }
}
