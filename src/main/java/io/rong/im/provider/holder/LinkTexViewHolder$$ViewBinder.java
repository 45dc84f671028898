/*
 * Binder for LinkTexViewHolder. It runs the chat binding of time, content and both icons, then
 * binds mTextBlock to text_content_block as a LinearLayout and mMessage to the platform text1 id
 * as a TextView. unbind clears the chat fields first. Every lookup is required, so the layout must
 * carry all six ids.
 */
package io.rong.im.provider.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

public class LinkTexViewHolder$$ViewBinder<T extends LinkTexViewHolder> extends ChatBaseViewHolder$$ViewBinder<T> {
    public LinkTexViewHolder$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.mTextBlock = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.text_content_block, "field \'mTextBlock\'"), R.id.text_content_block, "field \'mTextBlock\'");
        target.mMessage = (TextView)finder.castView((View)finder.findRequiredView(source, android.R.id.text1, "field \'mMessage\'"), android.R.id.text1, "field \'mMessage\'");
    }

    public void unbind(T target) {
        super.unbind(target);
        target.mTextBlock = null;
        target.mMessage = null;
    }
}
