/*
 * Wraps the client's image-send callback around an optional caller callback. Each event first
 * takes effect on the app side, as an EventBus post of the message or progress event or as a call
 * to RcIM.filterSentMessage, and only then reaches the caller if one was given. The Result passed
 * in must already hold a progress event, because onProgress writes into result.t without a check.
 */
package io.rong.im;

import de.greenrobot.event.EventBus;

import io.rong.im.model.Event;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Wraps an image send. The result holds one progress event that is reused for every progress
 * update.
 */
class SendImageMessageCallbackWrapper extends RongIMClient.SendImageMessageCallback
{
  final RcIM rcIM;
  final RongIMClient.SendImageMessageCallback callback;
  final RongIMClient.ResultCallback.Result<Event.OnReceiveMessageProgressEvent> result;

  SendImageMessageCallbackWrapper(RcIM paramRcIM, RongIMClient.SendImageMessageCallback paramSendImageMessageCallback, RongIMClient.ResultCallback.Result<Event.OnReceiveMessageProgressEvent> paramResult)
  {
    this.rcIM = paramRcIM;
    this.callback = paramSendImageMessageCallback;
    this.result = paramResult;
  }

  @Override
  public void onAttached(Message paramMessage)
  {
    // The attached message is posted before the caller's onAttached runs.
    EventBus.getDefault().post(paramMessage);
    // A null caller callback is allowed; the EventBus post above has already happened either way.
    if (this.callback != null)
      this.callback.onAttached(paramMessage);
  }

  @Override
  public void onError(Message paramMessage, RongIMClient.ErrorCode paramErrorCode)
  {
    // Both success and error go through filterSentMessage, with the error null on success.
    this.rcIM.filterSentMessage(paramMessage, paramErrorCode);
    if (this.callback != null)
      this.callback.onError(paramMessage, paramErrorCode);
  }

  @Override
  public void onSuccess(Message paramMessage)
  {
    this.rcIM.filterSentMessage(paramMessage, null);
    if (this.callback != null)
      this.callback.onSuccess(paramMessage);
  }

  /**
   * Each update overwrites the message and progress on the same event object and posts it again.
   */
  @Override
  public void onProgress(Message paramMessage, int paramInt)
  {
    // If result.t is null, the first progress update throws here, before the post and before the
    // caller's onProgress runs.
    this.result.t.setMessage(paramMessage);
    this.result.t.setProgress(paramInt);
    EventBus.getDefault().post(this.result.t);
    if (this.callback != null)
      this.callback.onProgress(paramMessage, paramInt);
  }
}
