/*
 * Butter Knife view binder that attaches the views of a ListLoginActivity.ItemHolder when asked to
 * bind one.
 */
package com.valvirel.genius.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListLoginActivity$ItemHolder_ViewBinder implements ViewBinder<ListLoginActivity.ItemHolder> {
  @Override
  public Unbinder bind(Finder finder, ListLoginActivity.ItemHolder target, Object source) {
    // The new ItemHolderBinding, built from the target, finder and source, is returned as the
    // Unbinder for this binding.
    return new ItemHolderBinding<>(target, finder, source);
  }
}
