/*
 * Chat holder for link text messages: the avatar holder plus a message TextView bound from the
 * platform text1 id.
 */
package rong.im.provider.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

public class LinkTexViewHolder extends ChatBaseViewHolder {

    @BindView(android.R.id.text1)
    public TextView mMessage;

    public LinkTexViewHolder(View itemView, Context context) {
        super(itemView, context);
    }
}
