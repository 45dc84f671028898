/*
 * Runnable that ListLoginUserInfoListener posts to the UI thread to show the verify_binded_phone
 * string as a short toast.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

import com.valvirel.genius.R;

final class ListLoginBindedPhoneToastRunnable implements Runnable {
  final ListLoginUserInfoListener userInfoListener;

  ListLoginBindedPhoneToastRunnable(ListLoginUserInfoListener userInfoListener) {
    this.userInfoListener = userInfoListener;
  }

  @Override public final void run() {
    // The context comes from the activity held by that user info listener.
    Toast.makeText(userInfoListener.activity.getBaseContext(),
        R.string.verify_binded_phone, Toast.LENGTH_SHORT).show();
  }
}
