/*
 * Sits between RcIM.createDiscussion and the client. The constructor keeps the name and user ids
 * from the request. On success, the id the client reports is combined with them into a
 * CreateDiscussionEvent. Success reaches the caller through onCallback rather than onSuccess,
 * carrying the same id, and errors only reach the caller.
 */
package io.rong.im;

import de.greenrobot.event.EventBus;

import io.rong.im.model.Event;
import io.rong.imlib.RongIMClient;

import java.util.List;

/**
 * Wraps discussion creation, keeping the requested name and member list so the posted event can
 * describe the new discussion.
 */
class CreateDiscussionCallbackWrapper extends RongIMClient.CreateDiscussionCallback
{
  final RcIM rcIM;
  final String name;
  /**
   * The List<String> from createDiscussion, held by reference and put into the event as is.
   */
  final List userIdList;
  final RongIMClient.CreateDiscussionCallback callback;

  CreateDiscussionCallbackWrapper(RcIM paramRcIM, String paramString, List paramList, RongIMClient.CreateDiscussionCallback paramCreateDiscussionCallback)
  {
    this.rcIM = paramRcIM;
    this.name = paramString;
    this.userIdList = paramList;
    this.callback = paramCreateDiscussionCallback;
  }

  @Override
  public void onSuccess(String paramString)
  {
    // Posted before the callback and whether or not one was given; the id used is the one passed
    // to onSuccess.
    EventBus.getDefault().post(new Event.CreateDiscussionEvent(paramString, this.name, this.userIdList));
    if (this.callback != null)
      this.callback.onCallback(paramString);
  }

  @Override
  public void onError(RongIMClient.ErrorCode paramErrorCode)
  {
    if (this.callback != null)
      this.callback.onError(paramErrorCode);
  }
}
