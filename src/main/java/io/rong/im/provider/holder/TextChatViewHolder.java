/*
 * Message text row holder that adds the message TextView, a progress view and a warning icon to
 * ChatBaseViewHolder's portraits; longClick is a public flag set by callers.
 */
package io.rong.im.provider.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valvirel.genius.R;

public class TextChatViewHolder extends ChatBaseViewHolder {
    @Bind({android.R.id.text1})
    public TextView mMessage;
    @Bind({R.id.rc_progress})
    public View progressBar;
    @Bind({R.id.rc_warning})
    public ImageView warning;
    public boolean longClick;

    public TextChatViewHolder(Context context) {
        super(context);
    }
}
