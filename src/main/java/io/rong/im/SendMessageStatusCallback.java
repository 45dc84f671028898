/*
 * Turns the client's send outcome, which reports only an Integer id, into a status change on the
 * Message held in result.t. Success marks it SENT and may refresh its sent time, and failure marks
 * it FAILED. Both pass it to RcIM.filterSentMessage before the optional caller callback runs.
 */
package io.rong.im;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Fills in the outcome of a send on the message held in result.
 */
class SendMessageStatusCallback extends RongIMClient.SendMessageCallback
{
  final RcIM rcIM;
  final RongIMClient.ResultCallback.Result<Message> result;
  final RongIMClient.SendMessageCallback callback;

  SendMessageStatusCallback(RcIM paramRcIM, RongIMClient.ResultCallback.Result<Message> paramResult, RongIMClient.SendMessageCallback paramSendMessageCallback)
  {
    this.rcIM = paramRcIM;
    this.result = paramResult;
    this.callback = paramSendMessageCallback;
  }

  /**
   * The status is set before filterSentMessage runs, so the filter sees SENT.
   */
  @Override
  public void onSuccess(Integer paramInteger)
  {
    // Unlike onError, this path does not check result.t, so the Result must be filled before a
    // success arrives.
    this.result.t.setSentStatus(Message.SentStatus.SENT);
    // A send time of 0 keeps the time already on the message.
    long l = RcIM.sInstance.mClient.getSendTimeByMessageId(paramInteger.intValue());
    if (l != 0L)
      this.result.t.setSentTime(l);
    this.rcIM.filterSentMessage(this.result.t, null);
    if (this.callback != null)
      this.callback.onSuccess(paramInteger);
  }

  /**
   * The message is marked FAILED before the filter and the callback see it.
   */
  @Override
  public void onError(Integer paramInteger, RongIMClient.ErrorCode paramErrorCode)
  {
    if (this.result.t != null)
    {
      this.result.t.setSentStatus(Message.SentStatus.FAILED);
      this.rcIM.filterSentMessage(this.result.t, paramErrorCode);
    }
    if (this.callback != null)
      this.callback.onError(paramInteger, paramErrorCode);
  }
}
