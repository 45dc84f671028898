/*
 * Base message holder plus a warning ImageView bound from the warning id; ChatBaseViewHolder
 * extends it.
 */
package rong.im.provider.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.valvirel.genius.R;

public class ResendViewHolder extends BaseViewHolder {
    @BindView(R.id.rc_warning)
    public ImageView warning;

    public ResendViewHolder(View itemView) {
        super(itemView);
    }
}
