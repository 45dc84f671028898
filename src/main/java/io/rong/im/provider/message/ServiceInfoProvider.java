/*
 * Shows a service provider message in a chat list as a horizontal pager of provider cards, one
 * card per item. newView inflates the container and keeps a BaseViewHolder in its tag. bindView
 * gives the row's pager a ProviderAdapter the first time; on a recycled row it refills that
 * adapter and returns to the first card. The adapter keeps a growing list of card views, each
 * tagged with a ProviderHolder that records the item it last drew. A card shows a name, an
 * optional description and a rounded image, and tapping the image opens the item's jump URL.
 */
package io.rong.im.provider.message;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvirel.genius.R;
import com.valvirel.genius.hash.ScreenUtils;
import com.valvirel.genius.widget.UrlLinkTextView;

import io.rong.im.common.ProviderMessageContent;
import io.rong.im.common.extra.JsonProviderItem;
import io.rong.im.model.ProviderTag;
import io.rong.im.model.UIMessage;
import io.rong.im.provider.holder.BaseViewHolder;

import java.util.ArrayList;

@ProviderTag(messageContent = ProviderMessageContent.class)
public class ServiceInfoProvider extends IContainerItemProvider.MessageProvider<ProviderMessageContent> {

    @Override
    public BaseViewHolder bindView(View v, int i, ProviderMessageContent messageContent, UIMessage uiMessage) {
        // v must come from newView so this cast holds, and contentBlock must be a ViewPager.
        BaseViewHolder holder = (BaseViewHolder) v.getTag();
        ViewPager viewPager = (ViewPager) holder.contentBlock;
        ProviderAdapter adapter = (ProviderAdapter) viewPager.getAdapter();
        // Recycled rows keep their adapter; only its content is swapped, and the page is reset to
        // 0 so the new message starts on its first card.
        if (adapter == null) {
            viewPager.setAdapter(new ProviderAdapter(v.getContext(), messageContent));
        } else {
            adapter.resetMessageContent(v.getContext(), messageContent);
            viewPager.setCurrentItem(0);
        }

        return holder;
    }

    @Override
    public Spannable getContentSummary(ProviderMessageContent messageContent) {
        return null;
    }

    @Override
    public void onItemClick(View view, int i, ProviderMessageContent messageContent, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, ProviderMessageContent messageContent, UIMessage uiMessage) {

    }

    @Override
    public View newView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_switch_view_provider, null);
        // The holder is bound once and stored in the tag, where bindView expects to find it.
        BaseViewHolder holder = new BaseViewHolder();

        ButterKnife.bind(holder, v);
        v.setTag(holder);
        return v;
    }

    /**
     * The adapter keeps no context of its own. The reset method is given one for inflating, and
     * clicks use the image view's context.
     */
    class ProviderAdapter extends PagerAdapter {
        private int mItemWidth;
        private int mItemHeight;
        private ArrayList<View> mCards = new ArrayList<>();
        private ProviderMessageContent mContent;

        public ProviderAdapter(Context context, ProviderMessageContent content) {
            mContent = content;

            // The image is the screen width minus 40 dp, and half that height. On a 1080 px screen
            // where 40 dp is 120 px, that is 960 by 480.
            mItemWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(40);
            mItemHeight = (int) (mItemWidth / 2);
            LayoutInflater inflater = LayoutInflater.from(context);
            // One unfilled card per item; instantiateItem fills it on demand.
            for (int i = 0; i < mContent.getCardCount(); i++) {
                View v = inflater.inflate(R.layout.layout_card_provider_item, null, false);
                ProviderHolder holder = new ProviderHolder();
                ButterKnife.bind(holder, v);
                ViewGroup.LayoutParams lp = holder.mProviderImg.getLayoutParams();
                lp.width = mItemWidth;
                lp.height = mItemHeight;
                v.setTag(holder);
                mCards.add(v);
            }
        }

        public void resetMessageContent(Context context, ProviderMessageContent content) {
            // Identical content returns at once. Otherwise cards at shared positions are refilled
            // and extra cards are inflated for a longer list. Surplus cards from a longer old list
            // are kept but cannot be reached, because getCount follows the new content. For
            // example, 4 cards followed by 1 item refills only card 0.
            if (mContent != content) {
                mContent = content;
                int oldCardCount = mCards.size();
                int resetCount = oldCardCount;
                int newCardCount = mContent.getCardCount();
                if (newCardCount < resetCount)
                    resetCount = newCardCount;
                for (int i = 0; i < resetCount; i++) {
                    View v = mCards.get(i);
                    ProviderHolder holder = (ProviderHolder) v.getTag();
                    final JsonProviderItem cardItem = mContent.getmCardItem(i);
                    fillProvider(holder, cardItem);
                }
                LayoutInflater inflater = LayoutInflater.from(context);
                if (newCardCount > oldCardCount) {
                    for (int i = oldCardCount; i < newCardCount; i++) {
                        View v = inflater.inflate(R.layout.layout_card_provider_item, null, false);
                        ProviderHolder holder = new ProviderHolder();
                        ButterKnife.bind(holder, v);
                        ViewGroup.LayoutParams lp = holder.mProviderImg.getLayoutParams();
                        lp.width = mItemWidth;
                        lp.height = mItemHeight;
                        v.setTag(holder);
                        JsonProviderItem cardItem = mContent.getmCardItem(i);
                        fillProvider(holder, cardItem);
                        mCards.add(v);
                    }
                }
                // Tells the pager that its count and pages have changed.
                notifyDataSetChanged();
            }
        }

        private void fillProvider(final ProviderHolder holder, final JsonProviderItem cardItem) {
            // A card is refilled only when the item differs from the last one drawn. A fresh
            // holder has no item, so it is always filled on first use.
            if (holder.mItem != cardItem) {
                holder.mItem = cardItem;
                holder.mProviderName.setText(cardItem.getName());
                // TextUtils.isEmpty is true for null and for empty text, and the description is
                // hidden in that case. Otherwise VISIBLE is set again, because a reused card may
                // have been hidden by its previous item.
                if (TextUtils.isEmpty(cardItem.getDesc()))
                    holder.mProviderDesc.setVisibility(View.GONE);
                else {
                    holder.mProviderDesc.setVisibility(View.VISIBLE);
                    holder.mProviderDesc.setText(cardItem.getDesc());
                }
                BaseViewHolder.displayCardRound(cardItem.getImageUrl(), holder.mProviderImg);
                // The listener is replaced on each fill, so a tap follows the item currently drawn
                // on this card.
                holder.mProviderImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlLinkTextView.openUrl(holder.mProviderImg.getContext(), cardItem.getJumpUrl());
                    }
                });
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This only detaches the view; it stays in mCards for the next instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The prebuilt card at this position is filled if its item changed and returned as its
            // own key for isViewFromObject.
            View view = mCards.get(position);
            ProviderHolder holder = (ProviderHolder) view.getTag();
            final JsonProviderItem cardItem = mContent.getmCardItem(position);
            fillProvider(holder, cardItem);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return mContent.getCardCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    class ProviderHolder {
        @Bind(R.id.provider_name)
        TextView mProviderName;
        @Bind(R.id.provider_desc)
        TextView mProviderDesc;
        @Bind(R.id.provider_image)
        ImageView mProviderImg;

        JsonProviderItem mItem;
    }
}
