/*
 * Wraps a read of one conversation's notification status for
 * RcIM.getConversationNotificationStatus. The target id and type it keeps become a
 * ConversationKey, which is the cache key in InfoManager, and the status read from the client is
 * the value. Nothing is posted to the event bus, unlike NotificationStatusPoster, which handles
 * writes.
 */
package io.rong.im;

import io.rong.im.common.InfoManager;
import rong.im.model.ConversationKey;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Reads a conversation's notification status and caches it under the target id and conversation
 * type.
 */
class NotificationStatusCallback extends RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>
{
  final RcIM rcIM;
  final String targetId;
  final Conversation.ConversationType conversationType;
  /**
   * May be null; the cache is still updated on success.
   */
  final RongIMClient.ResultCallback callback;

  NotificationStatusCallback(RcIM paramRcIM, String paramString, Conversation.ConversationType paramConversationType, RongIMClient.ResultCallback paramResultCallback)
  {
    this.rcIM = paramRcIM;
    this.targetId = paramString;
    this.conversationType = paramConversationType;
    this.callback = paramResultCallback;
  }

  @Override
  public void onSuccess(Conversation.ConversationNotificationStatus paramConversationNotificationStatus)
  {
    // Cached before the callback runs, so the cache is already updated when the caller is told; on
    // error the cache is left unchanged.
    InfoManager.getInstance().setConversationNotifyStatusToCache(ConversationKey.obtain(this.targetId, this.conversationType), paramConversationNotificationStatus);
    if (this.callback != null)
      this.callback.onSuccess(paramConversationNotificationStatus);
  }

  @Override
  public void onError(RongIMClient.ErrorCode paramErrorCode)
  {
    if (this.callback != null)
      this.callback.onError(paramErrorCode);
  }
}
