/*
 * Positive-button handler of the logout confirmation. It closes the dialog, clears the stored
 * session and hands the launching screen an "action" of "logout" with RESULT_OK. It then records
 * an analytics event and finishes the account activity.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.valvirel.genius.hash.UserSession;

import java.util.HashMap;
import java.util.Map;

final class LogoutConfirmListener
        implements DialogInterface.OnClickListener
{
    final AccountActivity activity;

    LogoutConfirmListener(AccountActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Dismissed first so the dialog is not left attached to a window that finish() is about to
        // tear down.
        dialog.dismiss();
        AccountActivity accountActivity = this.activity;
        // The session is cleared before the result is set, so the caller receives action "logout"
        // with RESULT_OK.
        UserSession.logout(accountActivity);
        // The activity's own launch intent is reused as the result intent.
        Intent intent = accountActivity.getIntent();
        intent.putExtra("action", "logout");
        accountActivity.setResult(Activity.RESULT_OK, intent);
        // The analytics call gets the activity's base context rather than the activity itself.
        Context context = accountActivity.getBaseContext();
        Map<String, String> params = new HashMap<>();
        // The event carries a fixed "name" label under the "Account" event id.
        params.put("name", "退出登录");
        com.umeng.analytics.MobclickAgent.onEvent(context, "Account", params);
        // setResult was called earlier because a result set after finish() would not reach the
        // caller.
        accountActivity.finish();
    }
}
