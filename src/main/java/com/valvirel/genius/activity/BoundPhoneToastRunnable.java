/*
 * Shows a short verify_binded_phone toast, reaching the activity through the owning
 * UserInfoResponseListener. It is a Runnable so the caller can schedule it.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

import com.valvirel.genius.R;

final class BoundPhoneToastRunnable implements Runnable {
  final UserInfoResponseListener outer;

  BoundPhoneToastRunnable(UserInfoResponseListener activity) {
    outer = activity;
  }

  @Override
  public final void run() {
    Toast.makeText(outer.activity.getBaseContext(), R.string.verify_binded_phone, Toast.LENGTH_SHORT).show();
  }
}
