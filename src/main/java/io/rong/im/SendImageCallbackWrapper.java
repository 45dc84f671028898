/*
 * Wraps the callback of RcIM's target-and-content sendImageMessage, which supplies a result holder
 * that already contains one progress event. Calls come as attach, then progress, then success or
 * error. The attached message is posted, and each progress report fills the shared event with the
 * message and the progress value and posts it. The final outcome is stored through
 * RcIM.filterSentMessage before the caller's callback runs.
 */
package io.rong.im;

import de.greenrobot.event.EventBus;

import io.rong.im.model.Event;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Image-send wrapper in which progress posting is skipped when result holds no event.
 */
class SendImageCallbackWrapper extends RongIMClient.SendImageMessageCallback
{
  final RcIM rcIM;
  final RongIMClient.SendImageMessageCallback callback;
  final RongIMClient.ResultCallback.Result<Event.OnReceiveMessageProgressEvent> result;

  SendImageCallbackWrapper(RcIM paramRcIM, RongIMClient.SendImageMessageCallback paramSendImageMessageCallback, RongIMClient.ResultCallback.Result<Event.OnReceiveMessageProgressEvent> paramResult)
  {
    this.rcIM = paramRcIM;
    this.callback = paramSendImageMessageCallback;
    this.result = paramResult;
  }

  @Override
  public void onAttached(Message paramMessage)
  {
    // Posted first, then handed to the caller.
    EventBus.getDefault().post(paramMessage);
    if (this.callback != null)
      this.callback.onAttached(paramMessage);
  }

  @Override
  public void onError(Message paramMessage, RongIMClient.ErrorCode paramErrorCode)
  {
    // The error code is passed to filterSentMessage; on success null is passed instead.
    this.rcIM.filterSentMessage(paramMessage, paramErrorCode);
    if (this.callback != null)
      this.callback.onError(paramMessage, paramErrorCode);
  }

  @Override
  public void onSuccess(Message paramMessage)
  {
    // Stored as SENT; filterSentMessage skips a message whose id is 0 or less.
    this.rcIM.filterSentMessage(paramMessage, null);
    if (this.callback != null)
      this.callback.onSuccess(paramMessage);
  }

  @Override
  public void onProgress(Message paramMessage, int paramInt)
  {
    // Without a stored event, progress still reaches the caller's callback but nothing is posted.
    if (this.result.t != null)
    {
      // The same event object is posted for every report, so a listener that keeps it sees later
      // values overwrite earlier ones.
      this.result.t.setMessage(paramMessage);
      this.result.t.setProgress(paramInt);
      EventBus.getDefault().post(this.result.t);
    }
    if (this.callback != null)
      this.callback.onProgress(paramMessage, paramInt);
  }
}
