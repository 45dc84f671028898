/*
 * The single connection listener that RcIM's constructor registers with RongIMClient. It fans each
 * status change out to the event bus and to RcIM.sConnectionStatusListener, which
 * RcIM.setConnectionStatusListener can replace or clear at any time.
 */
package io.rong.im;

import de.greenrobot.event.EventBus;

import io.rong.common.LLog;
import io.rong.imlib.RongIMClient;

final class ConnectionStatusRelay
  implements RongIMClient.ConnectionStatusListener
{
  @Override
  public final void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus paramConnectionStatus)
  {
    // Logs, then posts the new status, then forwards it to the static listener only when one is
    // set.
    LLog.d(this, "RcIM : ConnectStatus", paramConnectionStatus.toString());
    EventBus.getDefault().post(paramConnectionStatus);
    if (RcIM.sConnectionStatusListener != null)
      RcIM.sConnectionStatusListener.onChanged(paramConnectionStatus);
  }
}
