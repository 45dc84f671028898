/*
 * Wires the image and message-text views of an image message holder after the base chat holder
 * binds its shared views, and clears both references on unbind.
 */
package io.rong.im.provider.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.im.provider.holder.ChatBaseViewHolder$$ViewBinder;

public class ImageMessageItemProvider$ViewHolder$$ViewBinder<T extends ImageMessageItemProvider.ImageHolder> extends ChatBaseViewHolder$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Base class binds the common chat views first, so the subclass only adds its own two
        // fields.
        super.bind(finder, target, source);
        View view;
        // The required lookup fails instead of returning null when the layout lacks this id.
        view = finder.findRequiredView(source, R.id.rc_img, "field 'img'");
        target.img = finder.castView(view, R.id.rc_img, "field 'img'");
        view = finder.findRequiredView(source, R.id.rc_msg, "field 'message'");
        target.message = finder.castView(view, R.id.rc_msg, "field 'message'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Dropping references lets the holder stop retaining views after unbind.
        target.img = null;
        target.message = null;
    }
}
