/*
 * Shares a link page to a WeChat chat from the settings share panel. It wraps a WXWebpageObject in
 * a WXMediaMessage titled with app_name, described with new_user and thumbnailed with the share
 * icon. It then sends it through WXApiHolder and closes the panel with hideShare.
 */
package com.valvirel.genius.activity;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.valvirel.genius.R;
import com.valvirel.genius.wxapi.WXApiHolder;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

final class SettingWechatFriendShareListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingWechatFriendShareListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        String title = this.activity.getResources().getString(R.string.app_name);
        String desc = settingActivity.getResources().getString(R.string.new_user);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://www.app-home.example/";
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = webpage;
        wxMediaMessage.title = title;
        wxMediaMessage.description = desc;
        // The cast requires icon_share_valvirel to load as a BitmapDrawable; any other drawable
        // type throws ClassCastException.
        wxMediaMessage.setThumbImage(((BitmapDrawable) settingActivity.getResources().getDrawable(R.mipmap.icon_share_valvirel)).getBitmap());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "sendfriend";
        // In the WeChat SDK, scene 0 targets a chat session; the timeline listener uses 1. The
        // transaction string comes back with WeChat's response.
        req.scene = 0;
        req.message = wxMediaMessage;
        WXApiHolder.getApi(settingActivity.getBaseContext()).sendReq(req);
        this.activity.hideShare(this.activity.shareBlock, this.activity.shareLayout);
    }
}
