/*
 * Binds the three views of a menu row to a MenuAdapter.ViewHolder by id, and clears them again on
 * unbind.
 */
package com.valvirel.genius.fragment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

public class MenuAdapter$ViewHolder$$ViewBinder<T extends MenuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {

    View view;
    // findRequiredView fails when the id is missing from the row, and the quoted field name
    // identifies it in that error.
    view = finder.findRequiredView(source, R.id.menu_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.menu_name, "field 'mName'");

    view = finder.findRequiredView(source, R.id.menu_is_new, "field 'mIsNew'");
    target.mIsNew = finder.castView(view, R.id.menu_is_new, "field 'mIsNew'");

    view = finder.findRequiredView(source, R.id.menu_icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.menu_icon, "field 'mIcon'");
  }

  @Override
  public void unbind(T target) {
    target.mName = null;
    target.mIsNew = null;
    target.mIcon = null;
  }
}
