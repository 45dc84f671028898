/*
 * Adapts a caller's connect callback for RcIM.connect and RcIM.reconnect, which wrap the caller's
 * callback in a new instance each time. Each of the three outcomes goes to the matching method of
 * the wrapped callback: success with a string, an error code, or a rejected token.
 */
package io.rong.im;

import io.rong.imlib.RongIMClient;

/**
 * Passes every connect outcome straight through to the caller's callback, which may be null;
 * nothing is posted or cached here.
 */
class ConnectCallbackWrapper extends RongIMClient.ConnectCallback
{
  final RcIM rcIM;
  final RongIMClient.ConnectCallback callback;

  ConnectCallbackWrapper(RcIM paramRcIM, RongIMClient.ConnectCallback paramConnectCallback)
  {
    this.rcIM = paramRcIM;
    this.callback = paramConnectCallback;
  }

  @Override
  public void onSuccess(String paramString)
  {
    if (this.callback != null)
      this.callback.onSuccess(paramString);
  }

  @Override
  public void onError(RongIMClient.ErrorCode paramErrorCode)
  {
    if (this.callback != null)
      this.callback.onError(paramErrorCode);
  }

  @Override
  public void onTokenIncorrect()
  {
    if (this.callback != null)
      this.callback.onTokenIncorrect();
  }
}
