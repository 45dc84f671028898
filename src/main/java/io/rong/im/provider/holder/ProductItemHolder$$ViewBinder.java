/*
 * Standalone binder for ProductItemHolder, which has no base class. bind looks up the price, name
 * and sub views by their product_ ids and casts each to TextView, and unbind nulls all three. A
 * missing id or a view that is not a TextView makes binding fail.
 */
package io.rong.im.provider.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

public class ProductItemHolder$$ViewBinder<T extends ProductItemHolder> implements ButterKnife.ViewBinder<T> {
    public ProductItemHolder$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mPrice = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.product_price, "field \'mPrice\'"), R.id.product_price, "field \'mPrice\'");
        target.mName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.product_name, "field \'mName\'"), R.id.product_name, "field \'mName\'");
        target.mSub = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.product_sub, "field \'mSub\'"), R.id.product_sub, "field \'mSub\'");
    }

    public void unbind(T target) {
        target.mPrice = null;
        target.mName = null;
        target.mSub = null;
    }
}
