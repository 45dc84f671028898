/*
 * Wraps a write of a conversation's notification status for
 * RcIM.setConversationNotificationStatus. The constructor keeps the target, the type and the
 * requested status. On success a ConversationNotificationEvent goes to the bus, then the cache
 * entry is replaced, and the caller hears last, so bus listeners and the cache are both current by
 * then.
 */
package io.rong.im;

import de.greenrobot.event.EventBus;

import io.rong.im.common.InfoManager;
import rong.im.model.ConversationKey;
import io.rong.im.model.Event;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Sets a conversation's notification status, then posts and caches it.
 */
class NotificationStatusPoster extends RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>
{
  final RcIM rcIM;
  /**
   * The caller's callback; when null, only the final forwarding step is skipped.
   */
  final RongIMClient.ResultCallback callback;
  final String targetId;
  final Conversation.ConversationType conversationType;
  final Conversation.ConversationNotificationStatus notificationStatus;

  NotificationStatusPoster(RcIM paramRcIM, RongIMClient.ResultCallback paramResultCallback, String paramString, Conversation.ConversationType paramConversationType, Conversation.ConversationNotificationStatus paramConversationNotificationStatus)
  {
    this.rcIM = paramRcIM;
    this.callback = paramResultCallback;
    this.targetId = paramString;
    this.conversationType = paramConversationType;
    this.notificationStatus = paramConversationNotificationStatus;
  }

  /**
   * On error no event is posted and the cache is not touched.
   */
  @Override
  public void onError(RongIMClient.ErrorCode paramErrorCode)
  {
    if (this.callback != null)
      this.callback.onError(paramErrorCode);
  }

  @Override
  public void onSuccess(Conversation.ConversationNotificationStatus paramConversationNotificationStatus)
  {
    // The event carries the status that was requested, while the cache below stores the status
    // passed to onSuccess.
    EventBus.getDefault().post(new Event.ConversationNotificationEvent(this.targetId, this.conversationType, this.notificationStatus));
    // Built with the same ConversationKey.obtain(targetId, type) call as
    // NotificationStatusCallback, so reads and writes for one conversation share a single cache
    // entry.
    InfoManager.getInstance().setConversationNotifyStatusToCache(ConversationKey.obtain(this.targetId, this.conversationType), paramConversationNotificationStatus);
    if (this.callback != null)
      this.callback.onSuccess(paramConversationNotificationStatus);
  }
}
