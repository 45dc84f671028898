/*
 * Receives the stored message for a send and shares it through result. RcIM.sendMessage gives that
 * same holder to this object and to the status callback of the same send. onSuccess may post the
 * message and then fills result.t, so the status callback created alongside it can reach the
 * message. onError posts the error code itself and then forwards it.
 */
package io.rong.im;

import de.greenrobot.event.EventBus;

import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Stores the fetched message in result and passes it on.
 */
class AttachedMessageCallback extends RongIMClient.ResultCallback<Message>
{
  final RcIM rcIM;
  final RongIMClient.ResultCallback.Result<Message> result;
  /**
   * Null in RcIM's four-argument sendMessage, so for that send only result and the bus see the
   * message.
   */
  final RongIMClient.ResultCallback resultCallback;

  AttachedMessageCallback(RcIM paramRcIM, RongIMClient.ResultCallback.Result<Message> paramResult, RongIMClient.ResultCallback paramResultCallback)
  {
    this.rcIM = paramRcIM;
    this.result = paramResult;
    this.resultCallback = paramResultCallback;
  }

  @Override
  public void onSuccess(Message paramMessage)
  {
    // Posted only when the content class carries MessageTag with ISPERSISTED (bit 0) set. Flag 3
    // has it and posts, while flag 2 does not.
    MessageTag localMessageTag = paramMessage.getContent().getClass().getAnnotation(MessageTag.class);
    if ((localMessageTag != null) && ((localMessageTag.flag() & MessageTag.ISPERSISTED) != 0))
      EventBus.getDefault().post(paramMessage);
    // Assigned after the post, so result holds the message only from here on.
    this.result.t = paramMessage;
    if (this.resultCallback != null)
      this.resultCallback.onSuccess(paramMessage);
  }

  @Override
  public void onError(RongIMClient.ErrorCode paramErrorCode)
  {
    EventBus.getDefault().post(paramErrorCode);
    if (this.resultCallback != null)
      this.resultCallback.onError(paramErrorCode);
  }
}
