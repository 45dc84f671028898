/*
 * Builds a WeChat webpage message and posts it to the user's timeline through the shared
 * WXApiHolder API. It then hides the share panel through hideBlock, whatever sendReq returns.
 */
package com.valvirel.genius.activity;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.valvirel.genius.R;
import com.valvirel.genius.wxapi.WXApiHolder;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

final class SettingShareTimelineClickListener implements View.OnClickListener { // event listener for share to timeline
    final SettingActivity activity;

    SettingShareTimelineClickListener(SettingActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View view) {
        final SettingActivity activity = this.activity;
        // Here new_user_enter_1 is the title and the app name is the description, the reverse of
        // the friend share.
        String title = activity.getResources().getString(R.string.new_user_enter_1);
        String description = activity.getResources().getString(R.string.app_name);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://www.share-site.example/";
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = webpage;
        message.description = description;
        message.title = title;
        // The cast requires icon_share_valvirel to be a bitmap drawable. Any other drawable type
        // throws ClassCastException.
        message.setThumbImage(((BitmapDrawable) activity.getResources().getDrawable(R.drawable.icon_share_valvirel)).getBitmap());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timeline label lets a returned response be matched to this request. WXSceneTimeline
        // selects the timeline instead of a chat session.
        req.transaction = "timeline";
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        req.message = message;
        WXApiHolder.getApi(activity.getBaseContext()).sendReq(req);
        // Runs right after sendReq, so the panel closes whether or not the request went through.
        activity.hideBlock(this.activity.shareBlock, this.activity.shareLayout);
    }
}
