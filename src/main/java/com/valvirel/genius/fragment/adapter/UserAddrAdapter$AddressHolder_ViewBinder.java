/*
 * Binds an address row holder by casting the target and passing it to AddressHolderUnbinder. That
 * constructor does the view lookups.
 */
package com.valvirel.genius.fragment.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserAddrAdapter$AddressHolder_ViewBinder
    implements ViewBinder {
  @Override
  public final Unbinder bind(Finder finder, Object target,
      Object source) {
    UserAddrAdapter.AddressHolder holder = (UserAddrAdapter.AddressHolder) target;
    return new AddressHolderUnbinder<>(holder, finder, source);
  }
}
