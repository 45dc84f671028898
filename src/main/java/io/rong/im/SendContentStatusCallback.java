/*
 * Reports the status of RcIM's content-based sendMessage, which shares a result holder between
 * this object and a SendResultCallback; the message must already be in result.t when a status
 * arrives. Success marks it SENT, copies the client's send time for the returned id when that time
 * is non-zero, and stores the status through RcIM.filterSentMessage. Only then is the caller told.
 */
package io.rong.im;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Fills in the outcome of a send on the message held in result.
 */
class SendContentStatusCallback extends RongIMClient.SendMessageCallback
{
  final RcIM rcIM;
  final RongIMClient.ResultCallback.Result<Message> result;
  final RongIMClient.SendMessageCallback callback;

  SendContentStatusCallback(RcIM paramRcIM, RongIMClient.ResultCallback.Result<Message> paramResult, RongIMClient.SendMessageCallback paramSendMessageCallback)
  {
    this.rcIM = paramRcIM;
    this.result = paramResult;
    this.callback = paramSendMessageCallback;
  }

  /**
   * When result holds no message, success changes nothing and the callback is skipped.
   */
  @Override
  public void onSuccess(Integer paramInteger)
  {
    if (this.result.t != null)
    {
      this.result.t.setSentStatus(Message.SentStatus.SENT);
      // A send time of 0 leaves the message's time as it was.
      long l = RcIM.sInstance.mClient.getSendTimeByMessageId(paramInteger.intValue());
      if (l != 0L)
        this.result.t.setSentTime(l);
      this.rcIM.filterSentMessage(this.result.t, null);
      if (this.callback != null)
        this.callback.onSuccess(paramInteger);
    }
  }

  /**
   * Failure marks the message FAILED, filters it with the error code, then forwards the message id
   * and error.
   */
  @Override
  public void onError(Integer paramInteger, RongIMClient.ErrorCode paramErrorCode)
  {
    if (this.result.t != null)
    {
      this.result.t.setSentStatus(Message.SentStatus.FAILED);
      this.rcIM.filterSentMessage(this.result.t, paramErrorCode);
    }
    // Unlike success, a failure reaches the caller even when result.t is null.
    if (this.callback != null)
      this.callback.onError(paramInteger, paramErrorCode);
  }
}
