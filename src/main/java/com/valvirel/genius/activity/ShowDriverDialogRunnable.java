/*
 * Opens the message text of the owning OrderDetailResponseListener as a link through
 * UrlLinkTextView.openUrl; it runs on the UI thread for provider 3 orders.
 */
package com.valvirel.genius.activity;

import com.valvirel.genius.widget.UrlLinkTextView;

final class ShowDriverDialogRunnable
        implements Runnable
{
    final OrderDetailResponseListener parent;

    ShowDriverDialogRunnable(OrderDetailResponseListener parent)
    {
        this.parent = parent;
    }

    @Override
    public final void run()
    {
        UrlLinkTextView.openUrl(this.parent.activity, this.parent.message);
    }
}
