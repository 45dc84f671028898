/*
 * Relays the result of adding members to a discussion. RcIM.addMemberToDiscussion builds one for
 * each request, holding the discussion id, the user ids and the caller's callback. The client then
 * reports back through onSuccess or onError.
 */
package io.rong.im;

import de.greenrobot.event.EventBus;

import io.rong.im.model.Event;
import io.rong.imlib.RongIMClient;

import java.util.List;

/**
 * Wraps adding members to a discussion.
 */
class AddDiscussionMemberCallback extends RongIMClient.OperationCallback
{
  final RcIM rcIM;
  final String discussionId;
  /**
   * This is a raw List. RcIM passes in the same List<String> it was given, and onSuccess hands
   * this reference on to the event.
   */
  final List userIdList;
  final RongIMClient.OperationCallback callback;

  AddDiscussionMemberCallback(RcIM paramRcIM, String paramString, List paramList, RongIMClient.OperationCallback paramOperationCallback)
  {
    this.rcIM = paramRcIM;
    this.discussionId = paramString;
    this.userIdList = paramList;
    this.callback = paramOperationCallback;
  }

  @Override
  public void onSuccess()
  {
    // The event is posted whether or not a callback was given, and before the callback runs; on
    // error nothing is posted.
    EventBus.getDefault().post(new Event.AddMemberToDiscussionEvent(this.discussionId, this.userIdList));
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
