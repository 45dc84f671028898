/*
 * Plain holder, not a RecyclerView holder, for a product row's price, name and sub text views
 * bound by ButterKnife.
 */
package rong.im.provider.holder;

import android.widget.TextView;

import butterknife.BindView;

import com.valvirel.genius.R;

public class ProductItemHolder {
    @BindView(R.id.product_price)
    public TextView mPrice;

    @BindView(R.id.product_name)
    public TextView mName;

    @BindView(R.id.product_sub)
    public TextView mSub;
}
