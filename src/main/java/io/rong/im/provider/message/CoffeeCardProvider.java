/*
 * Renders a coffee order message as a chat card. newView inflates the card layout once and stores
 * a bound CoffeeHolder in the view's tag, and bindView reuses that holder to fill the header texts
 * and a list of product rows. The rows are children of a LinearLayout that survive across binds.
 * They are refilled, hidden or appended so that the visible count matches the message's item
 * count. Each row keeps its own ProductItemHolder in its tag, which fillItem creates on first use.
 */
package io.rong.im.provider.message;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.im.common.CoffeeMessageContent;
import io.rong.im.common.extra.JsonOrderItem;
import io.rong.im.model.ProviderTag;
import io.rong.im.model.UIMessage;
import io.rong.im.provider.holder.BaseViewHolder;
import io.rong.im.provider.holder.ProductItemHolder;

@ProviderTag(messageContent = CoffeeMessageContent.class)
public class CoffeeCardProvider extends IContainerItemProvider.MessageProvider<CoffeeMessageContent> {

    @Override
    public BaseViewHolder bindView(View v, int position, CoffeeMessageContent content, UIMessage message) {
        // Relies on the tag set by newView; a view not made there carries no CoffeeHolder.
        CoffeeHolder holder = (CoffeeHolder) v.getTag();
        final Context context = v.getContext();

        holder.mArrivingInfo.setText(content.getTitle());
        holder.mProviderName.setText(content.getContent());
        holder.mDelivery.setText(content.mDelivery);
        holder.mAmount.setText(context.getString(R.string.amount, content.mAmount));
        // The stored total is divided by 100 before formatting, so a total of 2500 is passed to
        // the total_price string as 25.
        holder.mPrice.setText(context.getString(R.string.total_price, content.mTotalPrice / 100));

        RelativeLayout viewItem;
        int view_count = holder.mViewItems.getChildCount();
        int ori_count = content.getCardCount();
        // Handles two cases. When the layout already has at least as many rows as items, the first
        // ori_count rows are refilled and the rest are hidden with GONE; for example, 5 rows and 3
        // items fills rows 0–2 and hides rows 3–4. Otherwise every existing row is refilled and
        // new rows are appended.
        if (ori_count <= view_count) {
            int index = 0;
            for (; index < ori_count; ++index) {
                viewItem = (RelativeLayout) holder.mViewItems.getChildAt(index);
                viewItem.setVisibility(View.VISIBLE);
                fillItem(context, viewItem, content.getmCardItem(index));
            }

            for (; index < view_count; ++index) {
                viewItem = (RelativeLayout) holder.mViewItems.getChildAt(index);
                viewItem.setVisibility(View.GONE);
            }
        } else {
            int index = 0;
            for (; index < view_count; ++index) {
                viewItem = (RelativeLayout) holder.mViewItems.getChildAt(index);
                viewItem.setVisibility(View.VISIBLE);
                fillItem(context, viewItem, content.getmCardItem(index));
            }

            for (; index < ori_count; ++index) {
                // Inflating with the container as parent attaches the new row at the end. Because
                // index equals the child count at this point, getChildAt(index) returns that new
                // row.
                View.inflate(context, R.layout.layout_product_item,
                        holder.mViewItems);
                fillItem(context, (RelativeLayout) holder.mViewItems.getChildAt(index), content.getmCardItem(index));
            }
        }
        return holder;
    }

    /**
     * Binds a ProductItemHolder to the row the first time the row is seen and caches it in the
     * row's tag, so later binds skip both the ButterKnife binding and the strike-through setup.
     */
    private void fillItem(Context context, RelativeLayout viewItem, JsonOrderItem information) {
        ProductItemHolder viewItemHolder = (ProductItemHolder) viewItem.getTag();
        if (viewItemHolder == null) {
            viewItemHolder = new ProductItemHolder();
            ButterKnife.bind(viewItemHolder, viewItem);
            viewItem.setTag(viewItemHolder);

            viewItemHolder.mSub.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        viewItemHolder.mName.setText(information.ItemName);
        // Unit and original prices are both divided by 100 and shown with the same price string;
        // the original price sits in the struck-through view.
        viewItemHolder.mPrice.setText(context.getString(R.string.price, information.UnitPrice / 100));
        viewItemHolder.mSub.setText(context.getString(R.string.price, information.OriginalPrice / 100));
    }

    @Override
    public Spannable getContentSummary(CoffeeMessageContent data) {
        return null;
    }

    @Override
    public void onItemClick(View view, int position, CoffeeMessageContent content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, CoffeeMessageContent content, UIMessage message) {

    }

    @Override
    public View newView(Context context) {
        View view = View.inflate(context, R.layout.layout_card_coffee, null);
        CoffeeHolder holder = new CoffeeHolder();
        ButterKnife.bind(holder, view);
        view.setTag(holder);
        return view;
    }

    class CoffeeHolder extends BaseViewHolder {
        @Bind(R.id.arriving_time)
        TextView mArrivingInfo;

        @Bind(R.id.provider_logo)
        ImageView mProviderLogo;
        @Bind(R.id.provider_name)
        TextView mProviderName;
        @Bind(R.id.delivery)
        TextView mDelivery;
        @Bind(R.id.total_price)
        TextView mPrice;
        @Bind(R.id.product_amount)
        TextView mAmount;

        @Bind(R.id.product_items)
        LinearLayout mViewItems;
    }
}
