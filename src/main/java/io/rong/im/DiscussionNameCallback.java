/*
 * Wraps the callback of a discussion rename. On success it posts a Discussion with the stored id
 * and new name on the default EventBus, then forwards to the wrapped callback. Errors are only
 * forwarded. A null wrapped callback is allowed, and then success still posts the event.
 */
package io.rong.im;

import de.greenrobot.event.EventBus;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Discussion;

/**
 * Wraps a discussion rename, and the new name is posted before the caller is told of success.
 */
class DiscussionNameCallback extends RongIMClient.OperationCallback
{
  final RcIM rcIM;
  final RongIMClient.OperationCallback callback;
  final String discussionId;
  final String name;

  /**
   * Takes the discussion id before the new name, and both go unchanged into the posted Discussion.
   */
  DiscussionNameCallback(RcIM paramRcIM, RongIMClient.OperationCallback paramOperationCallback, String paramString1, String paramString2)
  {
    this.rcIM = paramRcIM;
    this.callback = paramOperationCallback;
    this.discussionId = paramString1;
    this.name = paramString2;
  }

  @Override
  public void onError(RongIMClient.ErrorCode paramErrorCode)
  {
    // With no wrapped callback the error code goes nowhere, and no event is posted.
    if (this.callback != null)
      this.callback.onError(paramErrorCode);
  }

  @Override
  public void onSuccess()
  {
    EventBus.getDefault().post(new Discussion(this.discussionId, this.name));
    if (this.callback != null)
    {
      this.callback.onSuccess();
    }
  }
}
