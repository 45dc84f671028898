/*
 * Binds the four text views of an address row to a UserAddrAdapter.AddressHolder by id, and nulls
 * them on unbind.
 */
package com.valvirel.genius.fragment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

public class UserAddrAdapter$AddressHolder$$ViewBinder<T extends UserAddrAdapter.AddressHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {

    View view;
    // findRequiredView fails when the id is missing from the row, and the quoted field name
    // identifies it in that error.
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");

    view = finder.findRequiredView(source, R.id.user_phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.user_phone, "field 'mPhone'");

    view = finder.findRequiredView(source, R.id.addr_label, "field 'mLabel'");
    target.mLabel = finder.castView(view, R.id.addr_label, "field 'mLabel'");

    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
  }

  @Override
  public void unbind(T target) {
    target.mUserName = null;
    target.mPhone = null;
    target.mLabel = null;
    target.mAddress = null;
  }
}
