/*
 * Message row holder that adds a text content block and a message TextView to ChatBaseViewHolder's
 * portraits; its binder fills both.
 */
package io.rong.im.provider.holder;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.valvirel.genius.R;

public class LinkTexViewHolder extends ChatBaseViewHolder {
    @Bind({android.R.id.text1})
    public TextView mMessage;
    @Bind({R.id.text_content_block})
    public LinearLayout mTextBlock;

    public LinkTexViewHolder(Context context) {
        super(context);
    }
}
