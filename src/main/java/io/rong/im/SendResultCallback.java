/*
 * Stores a Message that the client returns in the shared Result holder, posts it on EventBus when
 * its content type is persisted, and then hands it to the optional caller callback. Errors are
 * posted on EventBus as the bare ErrorCode and then forwarded.
 */
package io.rong.im;

import de.greenrobot.event.EventBus;

import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Stores the fetched message in result and passes it on, filling result before the post.
 */
class SendResultCallback extends RongIMClient.ResultCallback<Message>
{
  final RcIM rcIM;
  final RongIMClient.ResultCallback.Result<Message> result;
  final RongIMClient.ResultCallback resultCallback;

  SendResultCallback(RcIM paramRcIM, RongIMClient.ResultCallback.Result<Message> paramResult, RongIMClient.ResultCallback paramResultCallback)
  {
    this.rcIM = paramRcIM;
    this.result = paramResult;
    this.resultCallback = paramResultCallback;
  }

  @Override
  public void onSuccess(Message paramMessage)
  {
    // Set before posting, so result already holds the message when the post happens.
    this.result.t = paramMessage;
    // Example: a flag holding ISPERSISTED together with other bits makes the AND below non-zero
    // and the message is posted, while any flag without that bit gives zero.
    MessageTag localMessageTag = paramMessage.getContent().getClass().getAnnotation(MessageTag.class);
    // Only content whose MessageTag flag has ISPERSISTED (bit 0) set is posted, and a missing tag posts nothing.
    if ((localMessageTag != null) && ((localMessageTag.flag() & MessageTag.ISPERSISTED) != 0))
      EventBus.getDefault().post(paramMessage);
    if (this.resultCallback != null)
      this.resultCallback.onSuccess(paramMessage);
  }

  @Override
  public void onError(RongIMClient.ErrorCode paramErrorCode)
  {
    // Subscribers for ErrorCode receive this whichever request failed, since nothing else travels
    // with it.
    EventBus.getDefault().post(paramErrorCode);
    if (this.resultCallback != null)
      this.resultCallback.onError(paramErrorCode);
  }
}
