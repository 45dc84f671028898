/*
 * Created by RcIM.removeMemberFromDiscussion for one user in one discussion. Both ids are held so
 * that a successful removal can be announced as a RemoveMemberFromDiscussionEvent. An error code
 * only passes through to the caller's callback, when one is given.
 */
package io.rong.im;

import de.greenrobot.event.EventBus;

import io.rong.im.model.Event;
import io.rong.imlib.RongIMClient;

/**
 * Wraps removing one member from a discussion.
 */
class RemoveDiscussionMemberCallback extends RongIMClient.OperationCallback
{
  final RcIM rcIM;
  final String discussionId;
  final String userId;
  final RongIMClient.OperationCallback callback;

  RemoveDiscussionMemberCallback(RcIM paramRcIM, String paramString1, String paramString2, RongIMClient.OperationCallback paramOperationCallback)
  {
    this.rcIM = paramRcIM;
    this.discussionId = paramString1;
    this.userId = paramString2;
    this.callback = paramOperationCallback;
  }

  @Override
  public void onSuccess()
  {
    // Posted on success only, before the caller hears of it; a null callback still gets the event
    // posted.
    EventBus.getDefault().post(new Event.RemoveMemberFromDiscussionEvent(this.discussionId, this.userId));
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
