/*
 * Shows a text message followed by a list of link rows, reusing the link views that are already
 * inside a recycled row. Each link takes two children in mTextBlock after one leading child: a
 * separator at odd index i*2+1 and a TextView at i*2+2. bindView counts the existing slots, then
 * either fills them and inflates more or fills what it needs and hides the rest. Each link
 * TextView holds the item's text and, in its tag, the item object. A long press on the block goes
 * through onItemClick, which only logs.
 */
package io.rong.im.provider.message;

import android.content.Context;
import android.text.Spannable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.im.common.LinkTextMessageContent;
import io.rong.im.common.ProviderFactory;
import io.rong.im.model.ProviderTag;
import io.rong.im.model.UIMessage;
import io.rong.im.provider.holder.BaseViewHolder;
import io.rong.im.provider.holder.LinkTexViewHolder;
import io.rong.imlib.model.Message;

/**
 * 链接信息融合Item
 */
@ProviderTag(messageContent = LinkTextMessageContent.class, showProgress = false)
public class LinkTextItemProvider extends IContainerItemProvider.MessageProvider<LinkTextMessageContent> {
	/**
	 * This listener is attached only to link views that bindView inflates, so it must be set
	 * before those rows are bound.
	 */
	private View.OnClickListener mLinkClickListener;

	public void setLinkClickListener(View.OnClickListener listener) {
		mLinkClickListener = listener;
	}

	@Override
	public View newView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.rc_item_linktext_message, null);
		LinkTexViewHolder holder = new LinkTexViewHolder(context);
		ButterKnife.bind(holder, view);
		view.setTag(holder);
		return view;
	}


	@Override
	public BaseViewHolder bindView(View view, int position, final LinkTextMessageContent content, final UIMessage message) {
		// The position is copied into a final local so that the long-click closure can use it.
		final int mItemIndex = position;
		LinkTexViewHolder viewHolder = (LinkTexViewHolder) view.getTag();
		viewHolder.mItemIndex = position;
		// The tag is looked up from the runtime class of the message's content.
		viewHolder.init(ProviderFactory.getInstance().getMessageProviderTag(message.getContent().getClass()), message);
		if (message.getMessageDirection() == Message.MessageDirection.SEND) {
			viewHolder.mTextBlock.setBackgroundResource(R.drawable.rc_right_content_bg);
		} else {
			viewHolder.mTextBlock.setBackgroundResource(R.drawable.rc_left_content_bg);
		}

		viewHolder.mMessage.setText(message.getTextMessageContent());
		LayoutInflater inflater = LayoutInflater.from(view.getContext());
		// Counts link slots by leaving out the one leading child and pairing the rest. For
		// example, 5 children give (5-1)/2 = 2 slots.
		int childCount = (viewHolder.mTextBlock.getChildCount() - 1)/2;
		int linkCount = content.getItemCount();
		// With 2 slots and 3 links, the first loop refills slots 0 and 1 and the second loop
		// inflates slot 2.
		if (childCount <= linkCount) {
			int i;
			for (i = 0; i < childCount; ++i) {
				viewHolder.mTextBlock.getChildAt(i*2 + 1).setVisibility(View.VISIBLE);
				TextView tv = (TextView) viewHolder.mTextBlock.getChildAt(i*2 + 2);
				tv.setVisibility(View.VISIBLE);
				tv.setText(content.getItemStr(i));
				tv.setTag(content.getItem(i));
			}
			for (; i < linkCount; ++i) {
				// Inflating with mTextBlock as root attaches the new views and returns mTextBlock
				// itself. Each inflated item is expected to add two children, so the new TextView
				// is found at i*2+2.
				ViewGroup linkLayout = (ViewGroup)inflater.inflate(R.layout.layout_link_item, viewHolder.mTextBlock);
				TextView tv = (TextView) linkLayout.getChildAt(i*2 + 2);
				tv.setText(content.getItemStr(i));
				tv.setTag(content.getItem(i));
				tv.setOnClickListener(mLinkClickListener);
			}
		} else {
			int i;
			for (i = 0; i < linkCount; ++i) {
				viewHolder.mTextBlock.getChildAt(i*2 + 1).setVisibility(View.VISIBLE);
				TextView tv = (TextView) viewHolder.mTextBlock.getChildAt(i*2 + 2);
				tv.setVisibility(View.VISIBLE);
				tv.setText(content.getItemStr(i));
				tv.setTag(content.getItem(i));
			}
			// Surplus slots from an earlier, longer message are hidden, not removed, so that later
			// binds can reuse them. For example, 4 slots with 1 link hide slots 1 to 3.
			for (; i < childCount; ++i) {
				viewHolder.mTextBlock.getChildAt(i*2 + 1).setVisibility(View.GONE);
				viewHolder.mTextBlock.getChildAt(i*2 + 2).setVisibility(View.GONE);
			}
		}


		viewHolder.mTextBlock.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				onItemClick(view, mItemIndex, content, message);
				// Returning false leaves the long press unconsumed, so other handlers can still
				// act on it.
				return false;
			}
		});

		return viewHolder;
	}

	@Override
	public Spannable getContentSummary(LinkTextMessageContent data) {
		// Link messages give no summary.
		return null;
	}

	@Override
	public void onItemClick(View view, int position, LinkTextMessageContent content, UIMessage message) {
		Log.e("Liang", "link card on long pressed");
	}

	@Override
	public void onItemLongClick(View view, LinkTextMessageContent content, UIMessage message) {

	}
}
