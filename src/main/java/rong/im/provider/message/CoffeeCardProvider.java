/*
 * Renders a coffee order message as a card: header texts and a total price, then one row per
 * ordered item inside mViewItems. newView inflates the card, binds a CoffeeHolder and stores it as
 * the view's tag, and bindView reads that tag back, so it relies on the view coming from newView.
 * Item rows are reused across binds: surplus rows are hidden and missing ones are inflated, so the
 * row count only grows. Each row caches its own ProductItemHolder in its tag.
 */
package rong.im.provider.message;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.imlib.model.MessageContent;

import rong.im.common.CoffeeMessageContent;
import rong.im.common.extra.JsonOrderItem;
import rong.im.model.MessageRegistration;
import rong.im.model.UIMessage;
import rong.im.provider.holder.BaseViewHolder;
import rong.im.provider.holder.ProductItemHolder;

@SuppressWarnings("unused")
@MessageRegistration(contentClass = CoffeeMessageContent.class)
public final class CoffeeCardProvider extends MessageProvider.BaseMessageProvider {
    /**
     * Coffee cards build no spannable text; null is returned for every content.
     */
    @Override
    public Spannable buildSpannable(MessageContent content) {
        return null;
    }

    /**
     * The content and the view tag are cast unchecked, so the view must come from newView and the
     * content must be a CoffeeMessageContent.
     */
    @Override
    public BaseViewHolder bindView(View view, int position, MessageContent content, UIMessage data) {
        CoffeeMessageContent messageContent = (CoffeeMessageContent) content;
        CoffeeHolder holder = (CoffeeHolder) view.getTag();
        Context context = view.getContext();
        holder.mArrivingInfo.setText(messageContent.getTitle());
        holder.mProviderName.setText(messageContent.getContent());
        holder.mDelivery.setText(messageContent.mDelivery);
        holder.mAmount.setText(context.getString(R.string.amount, messageContent.mAmount));
        holder.mPrice.setText(context.getString(R.string.total_price, messageContent.mTotalPrice / 100));
        int childCount = holder.mViewItems.getChildCount();
        int cardCount = messageContent.getCardCount();
        // Matches the rows to the item count. With 3 rows and 2 items, rows 0 and 1 are shown and
        // filled and row 2 is hidden; with 2 rows and 4 items, both rows are filled and two new
        // rows are inflated for items 2 and 3.
        if (cardCount <= childCount) {
            int i;
            for (i = 0; i < cardCount; ++i) {
                RelativeLayout child = (RelativeLayout) holder.mViewItems.getChildAt(i);
                child.setVisibility(View.VISIBLE);
                renderProductItem(context, child, messageContent.getmCardItem(i));
            }
            // Hides rows left from an earlier, longer order so a reused card shows no stale items.
            while (i < childCount) {
                RelativeLayout child = (RelativeLayout) holder.mViewItems.getChildAt(i++);
                child.setVisibility(View.GONE);
            }
        }
        else {
            int i;
            for (i = 0; i < childCount; ++i) {
                RelativeLayout child = (RelativeLayout) holder.mViewItems.getChildAt(i);
                child.setVisibility(View.VISIBLE);
                renderProductItem(context, child, messageContent.getmCardItem(i));
            }
            while (i < cardCount) {
                // Given a parent, View.inflate attaches the new row to mViewItems and returns the
                // parent, so the row is read back by index; it lands at index i because every
                // lower index is already filled.
                View.inflate(context, R.layout.layout_product_item, holder.mViewItems);
                RelativeLayout child = (RelativeLayout) holder.mViewItems.getChildAt(i);
                renderProductItem(context, child, messageContent.getmCardItem(i));
                ++i;
            }
        }
        return holder;
    }

    @Override
    public View newView(Context context) {
        View view = View.inflate(context, R.layout.layout_card_coffee, null);
        CoffeeHolder holder = new CoffeeHolder(view);
        ButterKnife.bind(holder, view);
        view.setTag(holder);
        return view;
    }

    /**
     * Fills one row with an item's name, unit price and original price, both divided by 100 before
     * formatting. The ProductItemHolder is made and bound only while the row has no tag, so view
     * lookup and the strike-through on the original price happen once per row.
     */
    private static void renderProductItem(Context context, RelativeLayout child, JsonOrderItem coffeeItem) {
        ProductItemHolder childHolder = (ProductItemHolder) child.getTag();
        if (childHolder == null) {
            childHolder = new ProductItemHolder();
            ButterKnife.bind(childHolder, child);
            child.setTag(childHolder);
            childHolder.mSub.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        childHolder.mName.setText(coffeeItem.ItemName);
        childHolder.mPrice.setText(context.getString(R.string.price, (coffeeItem.UnitPrice) / 100));
        childHolder.mSub.setText(context.getString(R.string.price, (coffeeItem.OriginalPrice / 100)));
    }

    /**
     * Views of the card, bound by ButterKnife.bind in newView; bindView never sets mProviderLogo.
     */
    class CoffeeHolder extends BaseViewHolder {
        public CoffeeHolder(View itemView) {
            super(itemView);
        }

        @BindView(R.id.provider_logo) ImageView mProviderLogo;
        @BindView(R.id.provider_name) TextView mProviderName;
        @BindView(R.id.product_amount) TextView mAmount;
        @BindView(R.id.total_price) TextView mPrice;
        @BindView(R.id.product_items) LinearLayout mViewItems;
        @BindView(R.id.arriving_time) TextView mArrivingInfo;
        @BindView(R.id.delivery) TextView mDelivery;
    }
}
