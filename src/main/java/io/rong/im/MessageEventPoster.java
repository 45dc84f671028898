/*
 * RcIM.getMessage uses a fresh instance for each lookup, so a found message reaches other code
 * only as an event on the bus, and a failed lookup leaves no trace.
 */
package io.rong.im;

import de.greenrobot.event.EventBus;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Posts a fetched message. Errors are ignored and nothing else is called.
 */
class MessageEventPoster extends RongIMClient.ResultCallback<Message>
{
  final RcIM rcIM;

  MessageEventPoster(RcIM paramRcIM)
  {
    this.rcIM = paramRcIM;
  }

  @Override
  public void onSuccess(Message paramMessage)
  {
    EventBus.getDefault().post(paramMessage);
  }

  @Override
  public void onError(RongIMClient.ErrorCode paramErrorCode)
  {
  }
}
