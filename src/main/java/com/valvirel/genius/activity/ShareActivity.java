/*
 * Sets up the WeChat API with an app id when created and sends a fixed webpage message either to
 * the timeline or to a chat session. Both send methods build a WXMediaMessage around a
 * WXWebpageObject, wrap it in a SendMessageToWX.Req with a time-based transaction id, and pass it
 * to the API. They rely on onCreate having created and registered wxApi first.
 */
package com.valvirel.genius.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

@SuppressWarnings("deprecation")
public class ShareActivity extends FragmentActivity {
	private IWXAPI wxApi;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The same app id is used to create the API and to register the app, and both happen
		// before any share call.
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
	}

	// 分享到朋友圈
	public final void shareToTimeline() {
		String url = "http://www.company.example";
		WXWebpageObject webObj = new WXWebpageObject();
		webObj.webpageUrl = url;

		WXTextObject textObj = new WXTextObject();
		textObj.text = "示例测试";

		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = webObj;
		msg.description = "分享到朋友圈";
		msg.title = "张三测试";
		msg.messageExt = "黑恶hi额hi诶诶hi恩好";

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The transaction id is the current time in milliseconds.
		req.transaction = String.valueOf(System.currentTimeMillis()); // transaction字段用于唯一标示一个请求
		// Timeline scene posts to the user's moments, unlike the session scene used by
		// shareToFriend.
		req.scene = SendMessageToWX.Req.WXSceneTimeline;
		req.message = msg;
		wxApi.sendReq(req);
	}

	// 发送给好友
	public final void shareToFriend() {
		String url = "http://www.company.example";
		WXWebpageObject webObj = new WXWebpageObject();
		webObj.webpageUrl = url;

		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = webObj;
		msg.description = "wujdskfjdssdjfkjsdkfsjdk";
		msg.title = "哈哈哈哈哈哈好的好的";
		msg.messageExt = "12213214";

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis()); // transaction字段用于唯一标示一个请求
		// Session scene sends the message to a chosen chat.
		req.scene = SendMessageToWX.Req.WXSceneSession;
		req.message = msg;
		wxApi.sendReq(req);
	}
}
