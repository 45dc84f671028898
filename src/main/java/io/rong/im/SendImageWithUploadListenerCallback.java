/*
 * Follows the same layering as the plain image-send wrapper, for the variant whose onAttached also
 * hands over an upload status listener. Each client event first reaches EventBus or
 * RcIM.filterSentMessage, and then goes to the optional caller callback with the same arguments.
 * onProgress writes into result.t unchecked, so the Result must hold an event before the upload
 * reports progress.
 */
package io.rong.im;

import de.greenrobot.event.EventBus;

import io.rong.im.model.Event;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Image send with an upload listener. The result holds the progress event reused across updates.
 */
class SendImageWithUploadListenerCallback extends RongIMClient.SendImageMessageWithUploadListenerCallback
{
  final RcIM rcIM;
  final RongIMClient.SendImageMessageWithUploadListenerCallback callback;
  final RongIMClient.ResultCallback.Result<Event.OnReceiveMessageProgressEvent> result;

  SendImageWithUploadListenerCallback(RcIM paramRcIM, RongIMClient.SendImageMessageWithUploadListenerCallback paramSendImageMessageWithUploadListenerCallback, RongIMClient.ResultCallback.Result<Event.OnReceiveMessageProgressEvent> paramResult)
  {
    this.rcIM = paramRcIM;
    this.callback = paramSendImageMessageWithUploadListenerCallback;
    this.result = paramResult;
  }

  @Override
  public void onAttached(Message paramMessage, RongIMClient.uploadImageStatusListener paramuploadImageStatusListener)
  {
    // The message is posted before the caller receives it together with the upload status
    // listener.
    EventBus.getDefault().post(paramMessage);
    // The listener is passed through untouched, and the wrapper keeps no reference to it, so only
    // the caller can act on the upload status.
    if (this.callback != null)
      this.callback.onAttached(paramMessage, paramuploadImageStatusListener);
  }

  @Override
  public void onError(Message paramMessage, RongIMClient.ErrorCode paramErrorCode)
  {
    // Filtered with the error code here, and with null on success, before the caller's callback
    // runs.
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
   * Every progress call mutates and reposts the same event, so the latest message and progress
   * value replace earlier ones.
   */
  @Override
  public void onProgress(Message paramMessage, int paramInt)
  {
    this.result.t.setMessage(paramMessage);
    this.result.t.setProgress(paramInt);
    // Subscribers receive the same object every time, so one that keeps it and reads it later sees
    // the newest progress, not the value from its own post.
    EventBus.getDefault().post(this.result.t);
    if (this.callback != null)
      this.callback.onProgress(paramMessage, paramInt);
  }
}
