package com.valvirel.genius;

import android.widget.Toast;

final class OrderFailToast
    implements com.a.a.u.a_2 {
    final ConversationActivity activity;

    @Override
    public final void a(com.a.a.z networkerror) {
        // A fixed short toast is shown directly, without runOnUiThread, unlike the other notices.
        Toast.makeText(activity.getBaseContext(), R.string.get_order_fail, 0).show();
    }

    OrderFailToast(ConversationActivity conversationactivity) {
        activity = conversationactivity;
    }
}
