/*
 * Binds a reminder row by casting the target to RemindViewItem and passing it to
 * RemindViewItemUnbinder, which performs the lookups.
 */
package com.valvirel.genius.fragment.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RemindViewItem_ViewBinder
    implements ViewBinder {
  @Override
  public final Unbinder bind(Finder finder, Object target,
      Object source) {
    RemindViewItem remindViewItem = (RemindViewItem) target;
    return new RemindViewItemUnbinder<>(remindViewItem, finder, source);
  }
}
