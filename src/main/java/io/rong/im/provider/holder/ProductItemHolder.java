/*
 * Plain holder for a product item's name, price and sub text views, filled by ButterKnife from the
 * product_ ids and not tied to a message row.
 */
package io.rong.im.provider.holder;

import android.widget.TextView;

import butterknife.Bind;

import com.valvirel.genius.R;

public class ProductItemHolder {
    @Bind({R.id.product_name})
    public TextView mName;
    @Bind({R.id.product_price})
    public TextView mPrice;
    @Bind({R.id.product_sub})
    public TextView mSub;

    public ProductItemHolder() {
    }
}
