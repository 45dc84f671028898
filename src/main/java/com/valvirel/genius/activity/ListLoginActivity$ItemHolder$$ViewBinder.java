/*
 * Binds a ListLoginActivity.ItemHolder to a row view: bind looks up reg_avatar and
 * android.R.id.text1 in source, failing if either view is absent, and casts them into mAvatar and
 * mContentView. unbind nulls both fields so the holder drops its view references.
 */
package com.valvirel.genius.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

public class ListLoginActivity$ItemHolder$$ViewBinder<T extends ListLoginActivity.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reg_avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.reg_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, android.R.id.text1, "field 'mContentView'");
    target.mContentView = finder.castView(view, android.R.id.text1, "field 'mContentView'");
  }

  @Override public void unbind(T target) {
    target.mAvatar = null;
    target.mContentView = null;
  }
}
