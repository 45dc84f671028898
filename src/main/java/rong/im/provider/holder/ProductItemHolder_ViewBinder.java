/*
 * ButterKnife ViewBinder for ProductItemHolder; bind creates a ProductItemHolder_Unbinder that
 * looks up the price, name and sub views at once.
 */
package rong.im.provider.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductItemHolder_ViewBinder implements ViewBinder<ProductItemHolder> {
  @Override public Unbinder bind(Finder finder, ProductItemHolder target, Object source) {
    return new ProductItemHolder_Unbinder<>(target, finder, source);
  }
}
