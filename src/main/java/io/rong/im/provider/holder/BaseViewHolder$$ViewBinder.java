/*
 * ButterKnife binder that fills BaseViewHolder's time and contentBlock from the rc_time and
 * rc_layout views and nulls both in unbind. Each lookup is required, so every layout used with
 * this holder must contain both ids. The subclass binders call this bind first.
 */
package io.rong.im.provider.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

public class BaseViewHolder$$ViewBinder<T extends BaseViewHolder> implements ButterKnife.ViewBinder<T> {
    public BaseViewHolder$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.time = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.rc_time, "field \'time\'"), R.id.rc_time, "field \'time\'");
        target.contentBlock = (ViewGroup)finder.castView((View)finder.findRequiredView(source, R.id.rc_layout, "field \'contentBlock\'"), R.id.rc_layout, "field \'contentBlock\'");
    }

    public void unbind(T target) {
        target.time = null;
        target.contentBlock = null;
    }
}
