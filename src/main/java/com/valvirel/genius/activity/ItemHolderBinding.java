/*
 * View binder for ListLoginActivity.ItemHolder. The constructor fills mAvatar from reg_avatar and
 * mContentView from the platform text1 id, and unbind clears both.
 */
package com.valvirel.genius.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valvirel.genius.R;

public final class ItemHolderBinding<T extends ListLoginActivity.ItemHolder> implements Unbinder {
  protected T target;

  public ItemHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mAvatar = finder.findRequiredViewAsType(source, R.id.reg_avatar, "field 'mAvatar'", ImageView.class);
    target.mContentView = finder.findRequiredViewAsType(source, android.R.id.text1, "field 'mContentView'", TextView.class);
  }

  @Override
  public final void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call nulls target. findRequiredViewAsType
    // likewise throws if either view is missing from the source.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatar = null;
    target.mContentView = null;

    this.target = null;
  }
}
