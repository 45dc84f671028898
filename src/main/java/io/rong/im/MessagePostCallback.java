/*
 * Used by RcIM.insertMessage. The inserted message goes to the caller first and to the event bus
 * second, the reverse of most wrappers here. An error code is likewise posted to the bus after the
 * caller has seen it.
 */
package io.rong.im;

import de.greenrobot.event.EventBus;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Forwards a message result to the caller, then posts it; on failure the error code itself is
 * posted too.
 */
class MessagePostCallback extends RongIMClient.ResultCallback<Message>
{
  final RcIM rcIM;
  final RongIMClient.ResultCallback callback;

  MessagePostCallback(RcIM paramRcIM, RongIMClient.ResultCallback paramResultCallback)
  {
    this.rcIM = paramRcIM;
    this.callback = paramResultCallback;
  }

  @Override
  public void onSuccess(Message paramMessage)
  {
    if (this.callback != null)
      this.callback.onSuccess(paramMessage);
    EventBus.getDefault().post(paramMessage);
  }

  @Override
  public void onError(RongIMClient.ErrorCode paramErrorCode)
  {
    if (this.callback != null)
      this.callback.onError(paramErrorCode);
    EventBus.getDefault().post(paramErrorCode);
  }
}
