/*
 * Routes the user after an order detail lookup. A non-zero error code shows the error detail as a
 * toast. Without an error, a completed trip shows a notice, provider "3" opens the stored url in
 * the H5 screen, and any other provider opens the driver screen for result 8208.
 */
package com.valvirel.genius;

import android.content.Intent;
import android.text.TextUtils;

import com.valvirel.app.smartapi.json.JsonOrderDetail;
import com.valvirel.genius.activity.DriverTakingActivity;
import com.valvirel.genius.activity.H5Activity_;

import rong.im.common.extra.JsonTaxiCard;

final class OrderDetailCallback
    implements com.android.volley.Response.Listener {
    /**
     * url, title and loadTitle are read only on the provider "3" path.
     */
    final boolean loadTitle;
    final ConversationActivity activity;
    final String title;
    final String url;

    @Override
    public final void onResponse(Object obj) {
        obj = (JsonOrderDetail)obj;
        if (((JsonOrderDetail) (obj)).getErrorCode() == 0) {
            if (((JsonOrderDetail) (obj)).travelCompleted()) {
                activity.runOnUiThread(new OrderCompleteNotice(this));
            } else
            if (TextUtils.equals("3", ((JsonOrderDetail) (obj)).getProviderId())) {
                H5Activity_.intent(activity).extra("url", url).extra("title", title).extra("load_title", loadTitle).start();
            } else {
                JsonTaxiCard card = JsonTaxiCard.parseFromOrderDetail(((JsonOrderDetail) (obj)));
                Intent intent = new Intent(activity.getBaseContext(), DriverTakingActivity.class);
                // carTime is added only when no driver phone number is known; the driver card is
                // attached in both cases.
                if (TextUtils.isEmpty(((JsonOrderDetail) (obj)).getDriverPhoneNo()))
                    intent.putExtra("carTime", ((JsonOrderDetail) (obj)).getCarTime());
                intent.putExtra("driver", card);
                activity.startActivityForResult(intent, 8208);
                return;
            }
        } else {
            obj = ((JsonOrderDetail) (obj)).getErrorDetail();
            activity.runOnUiThread(new OrderErrorToast(this, ((String) (obj))));
            return;
        }
    }

    OrderDetailCallback(ConversationActivity conversationactivity, String s, String s1, boolean flag) {
        activity = conversationactivity;
        url = s;
        title = s1;
        loadTitle = flag;
    }
}
