/*
 * Binder for TextChatViewHolder. After the chat binding of time, content and both icons, it binds
 * mMessage to text1 and warning to rc_warning as an ImageView. progressBar is bound to rc_progress
 * as a plain View with no cast, so that id may be any view type. unbind clears the chat fields
 * first, then the three added ones.
 */
package io.rong.im.provider.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

public class TextChatViewHolder$$ViewBinder<T extends TextChatViewHolder> extends ChatBaseViewHolder$$ViewBinder<T> {
    public TextChatViewHolder$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.mMessage = (TextView)finder.castView((View)finder.findRequiredView(source, android.R.id.text1, "field \'mMessage\'"), android.R.id.text1, "field \'mMessage\'");
        target.warning = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.rc_warning, "field \'warning\'"), R.id.rc_warning, "field \'warning\'");
        target.progressBar = (View)finder.findRequiredView(source, R.id.rc_progress, "field \'progressBar\'");
    }

    public void unbind(T target) {
        super.unbind(target);
        target.mMessage = null;
        target.warning = null;
        target.progressBar = null;
    }
}
