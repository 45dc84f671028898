/*
 * Created for each call by RcIM.quitDiscussion with the discussion id. When the client confirms
 * the quit, the id is wrapped in a QuitDiscussionEvent for bus listeners and the caller is then
 * told of success. Failures just pass the error code along.
 */
package io.rong.im;

import de.greenrobot.event.EventBus;

import io.rong.im.model.Event;
import io.rong.imlib.RongIMClient;

/**
 * Wraps leaving a discussion.
 */
class QuitDiscussionCallback extends RongIMClient.OperationCallback
{
  final RcIM rcIM;
  final String discussionId;
  final RongIMClient.OperationCallback callback;

  QuitDiscussionCallback(RcIM paramRcIM, String paramString, RongIMClient.OperationCallback paramOperationCallback)
  {
    this.rcIM = paramRcIM;
    this.discussionId = paramString;
    this.callback = paramOperationCallback;
  }

  @Override
  public void onSuccess()
  {
    // The quit event goes out first and even without a callback; errors post nothing and only
    // reach the callback.
    EventBus.getDefault().post(new Event.QuitDiscussionEvent(this.discussionId));
    if (this.callback != null)
      this.callback.onSuccess();
  }

  @Override
  public void onError(RongIMClient.ErrorCode paramErrorCode)
  {
    if (this.callback != null)
      this.callback.onError(paramErrorCode);
  }
}
