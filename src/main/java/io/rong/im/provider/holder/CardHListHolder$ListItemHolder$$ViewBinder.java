/*
 * Binder for one flight card page. It runs the inherited flight item binding and then binds
 * mAvatar to rc_left, clearing in the same order on unbind. CardHListHolder's adapter calls
 * ButterKnife.bind on every inflated flight_item view, so that layout must contain rc_left.
 */
package io.rong.im.provider.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.im.provider.message.FlightItemProvider$FlightItemHolder$$ViewBinder;

public class CardHListHolder$ListItemHolder$$ViewBinder<T extends CardHListHolder.ListItemHolder> extends FlightItemProvider$FlightItemHolder$$ViewBinder<T> {
    public CardHListHolder$ListItemHolder$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.mAvatar = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.rc_left, "field \'mAvatar\'"), R.id.rc_left, "field \'mAvatar\'");
    }

    public void unbind(T target) {
        super.unbind(target);
        target.mAvatar = null;
    }
}
