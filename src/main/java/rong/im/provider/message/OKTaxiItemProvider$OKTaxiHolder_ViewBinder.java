/*
 * Connects Butter Knife's ViewBinder interface to OKTaxiHolder. bind casts the target to
 * OKTaxiHolder and returns an OKTaxiHolder_ViewBinding built from it, the finder and the source as
 * the Unbinder.
 */
package rong.im.provider.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class OKTaxiItemProvider$OKTaxiHolder_ViewBinder implements ViewBinder {
  @Override
  public final Unbinder bind(Finder finder, Object target, Object source) {
    OKTaxiItemProvider.OKTaxiHolder holder = (OKTaxiItemProvider.OKTaxiHolder) target;
    return new OKTaxiItemProvider$OKTaxiHolder_ViewBinding<>(holder, finder, source);
  }
}
