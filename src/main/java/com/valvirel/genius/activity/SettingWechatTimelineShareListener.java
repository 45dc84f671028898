/*
 * Shares the same link page to the WeChat timeline from the settings share panel, then hides the
 * panel with hideShare. Title and description are swapped relative to the friend share: new_user
 * is the title and app_name the description.
 */
package com.valvirel.genius.activity;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.valvirel.genius.R;
import com.valvirel.genius.wxapi.WXApiHolder;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

final class SettingWechatTimelineShareListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingWechatTimelineShareListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        String title = this.activity.getResources().getString(R.string.new_user);
        String desc = settingActivity.getResources().getString(R.string.app_name);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://www.app-home.example/";
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = webpage;
        wxMediaMessage.description = desc;
        wxMediaMessage.title = title;
        wxMediaMessage.setThumbImage(((BitmapDrawable) settingActivity.getResources().getDrawable(R.mipmap.icon_share_valvirel)).getBitmap());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "timeline";
        // Scene 1 is the timeline scene in the WeChat SDK, while the friend listener sends 0. The
        // "timeline" transaction string comes back with WeChat's response.
        req.scene = 1;
        req.message = wxMediaMessage;
        // The panel is hidden right after sendReq, without checking its boolean result, so it
        // closes even if the request was not handed to WeChat.
        WXApiHolder.getApi(settingActivity.getBaseContext()).sendReq(req);
        this.activity.hideShare(this.activity.shareBlock, this.activity.shareLayout);
    }
}
