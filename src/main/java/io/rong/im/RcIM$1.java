package io.rong.im;

import b.a.a.c_2;

import io.rong.common.LLog;
import io.rong.imlib.RongIMClient;

final class RcIM$1
  implements RongIMClient.ConnectionStatusListener
{
  @Override
  public final void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus paramConnectionStatus)
  {
    // Logs, then posts the new status, then forwards it to the static listener only when one is
    // set.
    LLog.d(this, "RcIM : ConnectStatus", paramConnectionStatus.toString());
    c_2.a().d(paramConnectionStatus);
    if (RcIM.sConnectionStatusListener != null)
      RcIM.sConnectionStatusListener.onChanged(paramConnectionStatus);
  }
}
