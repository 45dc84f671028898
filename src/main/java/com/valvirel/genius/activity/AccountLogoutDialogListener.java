/*
 * Dialog button handler for AccountActivity that signs the user out. It dismisses the dialog,
 * clears the login through UserPrefs, hands a result back to the caller, records an "Account"
 * analytics event with an empty name and closes the screen.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.valvirel.genius.util.UserPrefs;

import java.util.HashMap;
import java.util.Map;

final class AccountLogoutDialogListener implements DialogInterface.OnClickListener {
  final AccountActivity activity;

  AccountLogoutDialogListener(AccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int i) {
    dialog.dismiss();
    UserPrefs.logout(activity);
    Intent data = activity.getIntent();
    // The caller's own launch Intent is reused, so it receives action=logout together with
    // RESULT_OK.
    data.putExtra("action", "logout");
    activity.setResult(Activity.RESULT_OK, data);
    Map<String, String> properties = new HashMap<>();
    properties.put("name", "");
    com.umeng.analytics.MobclickAgent.onEvent(activity.getBaseContext(), "Account", properties);
    activity.finish();
  }
}
