/*
 * Binder for ChatBaseViewHolder. After the base binding of time and contentBlock, it binds
 * leftIconView to rc_left as an ImageView and rightIconView to rc_right as a CrownImageView.
 * unbind clears the base fields before the two icons. The text and link binders extend this one,
 * so their layouts also need both icon ids.
 */
package io.rong.im.provider.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valvirel.genius.R;
import com.valvirel.genius.widget.CrownImageView;

public class ChatBaseViewHolder$$ViewBinder<T extends ChatBaseViewHolder> extends BaseViewHolder$$ViewBinder<T> {
    public ChatBaseViewHolder$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.leftIconView = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.rc_left, "field \'leftIconView\'"), R.id.rc_left, "field \'leftIconView\'");
        target.rightIconView = (CrownImageView)finder.castView((View)finder.findRequiredView(source, R.id.rc_right, "field \'rightIconView\'"), R.id.rc_right, "field \'rightIconView\'");
    }

    public void unbind(T target) {
        super.unbind(target);
        target.leftIconView = null;
        target.rightIconView = null;
    }
}
