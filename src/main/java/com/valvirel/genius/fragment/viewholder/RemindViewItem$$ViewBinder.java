/*
 * Attaches the four reminder-row views of a RemindViewItem and detaches them again. bind looks up
 * each id in source through the Finder, which reports the quoted field name when a required view
 * is missing, and then casts the view to the field's type. unbind nulls the same four fields, so
 * the holder no longer refers to the views.
 */
package com.valvirel.genius.fragment.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

/**
 * ButterKnife 7's binder for RemindViewItem, with the lookups of RemindViewItemUnbinder.
 */
public class RemindViewItem$$ViewBinder<T extends RemindViewItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mRemindTime = finder.castView((View) finder.findRequiredView(source, R.id.remind_time, "field 'mRemindTime'"), R.id.remind_time, "field 'mRemindTime'");
    target.mRemindTitle = finder.castView((View) finder.findRequiredView(source, R.id.remind_title, "field 'mRemindTitle'"), R.id.remind_title, "field 'mRemindTitle'");
    target.mRemindStatus = finder.castView((View) finder.findRequiredView(source, R.id.remind_status, "field 'mRemindStatus'"), R.id.remind_status, "field 'mRemindStatus'");
    target.mRemindIcon = finder.castView((View) finder.findRequiredView(source, R.id.remind_icon, "field 'mRemindIcon'"), R.id.remind_icon, "field 'mRemindIcon'");
  }

  @Override
  public void unbind(T target) {
    target.mRemindTime = null;
    target.mRemindTitle = null;
    target.mRemindStatus = null;
    target.mRemindIcon = null;
  }
}
