/*
 * Lets private-chat push notifications through to the SDK's default notification under a fixed
 * resource name, and suppresses null pushes and every other conversation type.
 */
package com.valvirel.genius;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.notification.PushNotificationMessage;

final class PushMessageHandler implements RongIMClient.OnReceivePushMessageListener {

  final BaseApplication application;

  PushMessageHandler(BaseApplication application) {
    this.application = application;
  }

  @Override
  public final boolean onReceivePushMessage(
      PushNotificationMessage message) {
    if (message == null) {
      return true;
    }
    if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
      // Overwrites the target user name with the notification_name string before the SDK builds
      // its default notification.
      message.setTargetUserName(application.getResources().getString(
          R.string.notification_name));
      // false 开发者没有对该推送消息进行处理，SDK 按默认设置进行通知，true 开发者已对该通知进行处理，SDK 不再通知
      return false;
    }
    // Group, system and other non-private pushes are reported as handled, so no notification
    // appears for them.
    return true;
  }

}
