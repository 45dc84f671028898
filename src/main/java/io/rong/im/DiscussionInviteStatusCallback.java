/*
 * Carries the discussion id and the requested invite status from RcIM.setDiscussionInviteStatus.
 * Once the change succeeds, bus listeners learn which discussion now has which status. Errors go
 * only to the caller. The event carries the requested status, since onSuccess receives no value of
 * its own.
 */
package io.rong.im;

import de.greenrobot.event.EventBus;

import io.rong.im.model.Event;
import io.rong.imlib.RongIMClient;

/**
 * Wraps a change to a discussion's invite status.
 */
class DiscussionInviteStatusCallback extends RongIMClient.OperationCallback
{
  final RcIM rcIM;
  final String discussionId;
  final RongIMClient.DiscussionInviteStatus status;
  final RongIMClient.OperationCallback callback;

  DiscussionInviteStatusCallback(RcIM paramRcIM, String paramString, RongIMClient.DiscussionInviteStatus paramDiscussionInviteStatus, RongIMClient.OperationCallback paramOperationCallback)
  {
    this.rcIM = paramRcIM;
    this.discussionId = paramString;
    this.status = paramDiscussionInviteStatus;
    this.callback = paramOperationCallback;
  }

  @Override
  public void onSuccess()
  {
    // Posted on success only, before the callback, and even when no callback was given.
    EventBus.getDefault().post(new Event.DiscussionInviteStatusEvent(this.discussionId, this.status));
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
