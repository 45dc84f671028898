/*
 * Chat holder for text messages: the avatar holder plus the message TextView from the platform
 * text1 id and a loading indicator view bound from the progress id.
 */
package rong.im.provider.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valvirel.genius.R;
import com.wang.avi.AVLoadingIndicatorView;

public class TextChatViewHolder extends ChatBaseViewHolder {


    @BindView(android.R.id.text1)
    public TextView mMessage;

    @BindView(R.id.rc_progress)
    public AVLoadingIndicatorView progressBar;

    public TextChatViewHolder(View itemView, Context context) {
        super(itemView, context);

    }
}
