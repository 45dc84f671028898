/*
 * Click handler that starts a photo capture with PhotoUtils.takePhoto and keeps the Uri it returns
 * in the account activity's photoUri field.
 */
package com.valvirel.genius.activity;

import android.view.View;

import com.valvirel.genius.PhotoUtils;

final class AvatarPickClickListener implements View.OnClickListener {
  final AccountActivity activity;

  AvatarPickClickListener(AccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.photoUri = PhotoUtils.takePhoto(activity);
  }
}
