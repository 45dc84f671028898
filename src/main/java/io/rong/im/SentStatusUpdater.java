/*
 * Applies a send outcome to the Message held in result.t: SENT with a refreshed sent time on
 * success, FAILED on error. Each time the message goes to RcIM.filterSentMessage and then to the
 * optional caller callback. Unlike SendMessageStatusCallback, an empty Result makes both outcomes
 * silent, the caller included.
 */
package io.rong.im;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Same send-outcome handling as the other send callbacks, but both paths are guarded on result.
 */
class SentStatusUpdater extends RongIMClient.SendMessageCallback
{
  final RcIM rcIM;
  final RongIMClient.ResultCallback.Result<Message> result;
  final RongIMClient.SendMessageCallback callback;

  SentStatusUpdater(RcIM paramRcIM, RongIMClient.ResultCallback.Result<Message> paramResult, RongIMClient.SendMessageCallback paramSendMessageCallback)
  {
    this.rcIM = paramRcIM;
    this.result = paramResult;
    this.callback = paramSendMessageCallback;
  }

  @Override
  public void onSuccess(Integer paramInteger)
  {
    // When result holds no message, nothing is updated and the caller's callback is not invoked at
    // all.
    if (this.result.t != null)
    {
      // The send time below is looked up through the static RcIM instance's client, not through
      // this.rcIM.
      this.result.t.setSentStatus(Message.SentStatus.SENT);
      // Zero means no send time was found, and the message keeps its current one.
      long l = RcIM.sInstance.mClient.getSendTimeByMessageId(paramInteger.intValue());
      if (l != 0L)
        this.result.t.setSentTime(l);
      this.rcIM.filterSentMessage(this.result.t, null);
      if (this.callback != null)
        this.callback.onSuccess(paramInteger);
    }
  }

  @Override
  public void onError(Integer paramInteger, RongIMClient.ErrorCode paramErrorCode)
  {
    // Same guard on failure: without a stored message, the error is not forwarded.
    if (this.result.t != null)
    {
      // FAILED is set before the filter runs, so filterSentMessage and then the caller both see
      // the failed status.
      this.result.t.setSentStatus(Message.SentStatus.FAILED);
      this.rcIM.filterSentMessage(this.result.t, paramErrorCode);
      if (this.callback != null)
        this.callback.onError(paramInteger, paramErrorCode);
    }
  }
}
