/*
 * Click handler that opens the activity's tipsUrl through UrlLinkTextView.openUrl; the field is
 * read at click time, so a value set after construction is used.
 */
package com.valvirel.genius.activity;

import android.view.View;

import com.valvirel.genius.widget.UrlLinkTextView;

final class GeniusShareClickListener
        implements View.OnClickListener
{
    final GeniusInfoActivity activity;

    GeniusShareClickListener(GeniusInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        UrlLinkTextView.openUrl(this.activity, this.activity.tipsUrl);
    }
}
