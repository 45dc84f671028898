/*
 * Forwards the outcome of a sent-status update to the optional caller callback. A true result is
 * then announced as a MessageSentStatusEvent built from the id and status fixed at construction.
 */
package io.rong.im;

import de.greenrobot.event.EventBus;

import io.rong.im.model.Event;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Wraps a sent-status update, and the caller's callback always sees the raw result first.
 */
class SentStatusCallback extends RongIMClient.ResultCallback<Boolean>
{
  final RcIM rcIM;
  final RongIMClient.ResultCallback callback;
  final int messageId;
  final Message.SentStatus sentStatus;

  SentStatusCallback(RcIM paramRcIM, RongIMClient.ResultCallback paramResultCallback, int paramInt, Message.SentStatus paramSentStatus)
  {
    this.rcIM = paramRcIM;
    this.callback = paramResultCallback;
    this.messageId = paramInt;
    this.sentStatus = paramSentStatus;
  }

  @Override
  public void onSuccess(Boolean paramBoolean)
  {
    // The caller runs before the unboxing below, so a null Boolean throws only after the callback
    // has seen it.
    if (this.callback != null)
      this.callback.onSuccess(paramBoolean);
    // The status event is posted only when the update returned true, so a false result posts
    // nothing.
    if (paramBoolean.booleanValue())
      EventBus.getDefault().post(new Event.MessageSentStatusEvent(this.messageId, this.sentStatus));
  }

  @Override
  public void onError(RongIMClient.ErrorCode paramErrorCode)
  {
    // No event is posted on failure, so subscribers keep whatever status they saw last.
    if (this.callback != null)
      this.callback.onError(paramErrorCode);
  }
}
