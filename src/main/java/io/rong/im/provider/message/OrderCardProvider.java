/*
 * Shows an order message as a card with an item count, a total price and one row per product.
 * newView inflates the card and keeps a bound OrderHolder in the view's tag. bindView fills the
 * header and then matches the product rows in mProductItems to the order's items: rows that
 * already exist are reused, missing ones are inflated, and extra ones are hidden. fillItem writes
 * one product's name, price and original price, and caches a ProductItemHolder in each row's tag
 * so it is bound only once. Click and long-click do nothing.
 */
package io.rong.im.provider.message;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.im.common.OrderMessageContent;
import io.rong.im.common.extra.JsonOrderItem;
import io.rong.im.model.ProviderTag;
import io.rong.im.model.UIMessage;
import io.rong.im.provider.holder.BaseViewHolder;
import io.rong.im.provider.holder.ProductItemHolder;

/**
 * 订单消息
 */
@ProviderTag(messageContent = OrderMessageContent.class)
public class OrderCardProvider extends IContainerItemProvider.MessageProvider<OrderMessageContent> {

	@Override
	public View newView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_card_order, null);
		// Unlike the other holders, this one is built without a Context.
		OrderHolder holder = new OrderHolder();
		ButterKnife.bind(holder, view);
		view.setTag(holder);
		return view;
	}


    @Override
    public BaseViewHolder bindView(View v, int position, OrderMessageContent content, UIMessage message) {
		OrderHolder holder = (OrderHolder) v.getTag();
		Context p = v.getContext();
		holder.mAmount.setText(p.getString(R.string.amount, content.mAmount));
		// The total is divided by 100 before formatting, so a stored 2500 shows as 25.
		holder.mTotalPrice.setText(p.getString(R.string.total_price, content.mTotalPrice/100));

		int holderCount = holder.mProductItems.getChildCount();
		int cardCount = content.getCardCount();
		// With 3 rows and 2 items, rows 0 and 1 are filled and row 2 is hidden. With 1 row and 3
		// items, row 0 is filled and rows 1 and 2 are inflated.
		if (cardCount <= holderCount) {
			int i = 0;
			for (i = 0; i < cardCount; ++i) {
				RelativeLayout item = (RelativeLayout) holder.mProductItems.getChildAt(i);
				item.setVisibility(View.VISIBLE);
				fillItem(p, item, content.getmCardItem(i));
			}

			for (; i < holderCount; ++i) {
				((RelativeLayout) holder.mProductItems.getChildAt(i)).setVisibility(View.GONE);
			}

		} else {
			int i =0;
			for (i = 0; i < holderCount; ++i) {
				RelativeLayout item = (RelativeLayout) holder.mProductItems.getChildAt(i);
				item.setVisibility(View.VISIBLE);
				fillItem(p, item, content.getmCardItem(i));
			}

			for (; i < cardCount; ++i) {
				// View.inflate with a root attaches the new row to mProductItems. Every earlier
				// index is already filled, so the new row sits at index i.
				View.inflate(p, R.layout.layout_product_item, holder.mProductItems);
				RelativeLayout item = (RelativeLayout) holder.mProductItems.getChildAt(i);
				fillItem(p, item, content.getmCardItem(i));
			}
		}

        return holder;
    }

	@Override
	public Spannable getContentSummary(OrderMessageContent data) {
		return null;
	}

	@Override
	public void onItemClick(View view, int position, OrderMessageContent content, UIMessage message) {
	}

	@Override
	public void onItemLongClick(View view, OrderMessageContent content, UIMessage message) {

	}

	/**
	 * The ProductItemHolder cached in the row's tag means ButterKnife binding and the paint flag
	 * setup happen once per row, not on every bind.
	 */
	private void fillItem(Context context, RelativeLayout itemView, JsonOrderItem item) {
    	ProductItemHolder holder = (ProductItemHolder) itemView.getTag();
    	if (null == holder) {
    		holder = new ProductItemHolder();
			ButterKnife.bind(holder, itemView);
    		itemView.setTag(holder);
			// The original price is drawn struck through, so that it shows as the old price next
			// to UnitPrice.
			holder.mSub.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    	}
    	holder.mName.setText(item.ItemName);
    	// Both prices are divided by 100 before formatting, as the total is.
    	holder.mPrice.setText(context.getString(R.string.price, item.UnitPrice / 100));
    	holder.mSub.setText(context.getString(R.string.price, item.OriginalPrice / 100));
	}

	/**
	 * Holds the card's header texts and the container whose children are the product rows.
	 */
	class OrderHolder extends BaseViewHolder {
		@Bind(R.id.product_amount)
		TextView mAmount;
		@Bind(R.id.total_price)
		TextView mTotalPrice;
		@Bind(R.id.product_items)
		LinearLayout mProductItems;
	}

}
