/*
 * Connects the five view fields of a product card holder to the views with matching ids under a
 * given root, and detaches them again. bind finds each required view and casts it to the field's
 * declared type. unbind nulls the same five fields so the holder stops referencing those views.
 */
package io.rong.im.provider.message;

import android.view.View;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

public class ProductProvider$ProductHolder$$ViewBinder<T extends ProductProvider.ProductHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when no view under source has this id, and the text passed in names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.product_name, "field 'mProductName'");
    target.mProductName = finder.castView(view, R.id.product_name, "field 'mProductName'");
    view = finder.findRequiredView(source, R.id.provider_logo, "field 'mProviderLogo'");
    target.mProviderLogo = finder.castView(view, R.id.provider_logo, "field 'mProviderLogo'");
    view = finder.findRequiredView(source, R.id.product_pic, "field 'mProductPic'");
    target.mProductPic = finder.castView(view, R.id.product_pic, "field 'mProductPic'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'mProductPrice'");
    target.mProductPrice = finder.castView(view, R.id.product_price, "field 'mProductPrice'");
    view = finder.findRequiredView(source, R.id.product_block, "field 'mProductBlock'");
    target.mProductBlock = finder.castView(view, R.id.product_block, "field 'mProductBlock'");
  }

  /**
   * Clears exactly the fields that bind set, in the same set of five.
   */
  @Override public void unbind(T target) {
    target.mProductName = null;
    target.mProviderLogo = null;
    target.mProductPic = null;
    target.mProductPrice = null;
    target.mProductBlock = null;
  }
}
