/*
 * Shows a product message in a chat list as a horizontal pager of product cards, one card per item
 * in the message. newView inflates the container and keeps a CardBaseViewHolder in its tag.
 * bindView gives the row's pager a ProductAdapter the first time; on a recycled row it refills
 * that adapter with the new message. The adapter owns a list of card views that only grows, and
 * each card is tagged with a ProductHolder that records the item it last drew. Tapping a card's
 * picture opens the item's jump URL.
 */
package io.rong.im.provider.message;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvirel.genius.R;
import com.valvirel.genius.hash.ScreenUtils;
import com.valvirel.genius.widget.UrlLinkTextView;

import io.rong.im.common.ProductMessageContent;
import io.rong.im.common.extra.JsonProductItem;
import io.rong.im.model.ProviderTag;
import io.rong.im.model.UIMessage;
import io.rong.im.provider.holder.BaseViewHolder;
import io.rong.im.provider.holder.CardBaseViewHolder;

import java.util.ArrayList;

@ProviderTag(messageContent = ProductMessageContent.class)
public class ProductProvider extends IContainerItemProvider.MessageProvider<ProductMessageContent> {

    /**
     * v must come from newView, so its tag is a CardBaseViewHolder whose contentBlock is a
     * ViewPager; any other view fails these casts.
     */
    @Override
    public BaseViewHolder bindView(View v, int i, ProductMessageContent messageContent, UIMessage uiMessage) {
        CardBaseViewHolder holder = (CardBaseViewHolder) v.getTag();
        ViewPager viewPager = (ViewPager) holder.contentBlock;
        ProductAdapter adapter = (ProductAdapter) viewPager.getAdapter();
        // A fresh row has no adapter yet. A recycled row keeps its adapter, gets the new content,
        // and is sent back to page 0 so it does not open on a page left by the old message.
        if (adapter == null) {
            viewPager.setAdapter(new ProductAdapter(v.getContext(), messageContent));
        } else {
            adapter.resetMessageContent(messageContent);
            viewPager.setCurrentItem(0);
        }
        // The indicator is attached on every bind so it follows the pager's current page count.
        holder.mIndicator.setViewPager(viewPager);
        // Dots show only when there are two or more cards; a single-card message hides the
        // indicator.
        if (messageContent.getCardCount() > 1)
            holder.mIndicator.setVisibility(View.VISIBLE);
        else
            holder.mIndicator.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public Spannable getContentSummary(ProductMessageContent messageContent) {
        return null;
    }

    @Override
    public void onItemClick(View view, int i, ProductMessageContent messageContent, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, ProductMessageContent messageContent, UIMessage uiMessage) {

    }

    @Override
    public View newView(Context context) {
        // The view is inflated with no parent, and the bound holder is kept in the tag so that
        // every later bindView reuses it.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_switch_view_provider, null);
        CardBaseViewHolder holder = new CardBaseViewHolder();
        ButterKnife.bind(holder, v);
        v.setTag(holder);
        return v;
    }

    /**
     * Card views are built in advance and handed back from instantiateItem, so paging never
     * inflates. After a reset to fewer items, mCards can hold more views than getCount reports.
     */
    class ProductAdapter extends PagerAdapter {
        Context mContext;
        private int mProductWidth;
        private int mProductHeight;
        private ArrayList<View> mCards = new ArrayList<>();
        private ProductMessageContent mContent;

        public ProductAdapter(Context context, ProductMessageContent content) {
            mContext = context;
            mContent = content;

            LayoutInflater inflater = LayoutInflater.from(mContext);
            // The card block is the screen width minus 68 dp, and half that height. On a 1080 px
            // screen where 68 dp is 204 px, the block is 876 by 438.
            mProductWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(68);
            mProductHeight = (int) (mProductWidth / 2);
            // One empty card per item; fillProductItem draws it when the pager asks for that page.
            for (int i = 0; i < mContent.getCardCount(); i++) {
                View v = inflater.inflate(R.layout.layout_card_product_item, null, false);
                ProductHolder holder = new ProductHolder();
                ButterKnife.bind(holder, v);
                ViewGroup.LayoutParams lp = holder.mProductBlock.getLayoutParams();
                lp.width = mProductWidth;
                lp.height = mProductHeight;
                v.setTag(holder);
                mCards.add(v);
            }
        }

        public void resetMessageContent(ProductMessageContent content) {
            // The same content object needs no work. Otherwise the first min(old, new) cards are
            // refilled and any extra cards are inflated. With 3 cards and 2 items, cards 0 and 1
            // are refilled and card 2 stays unused. With 2 cards and 4 items, cards 0 and 1 are
            // refilled and cards 2 and 3 are added.
            if (mContent != content) {
                mContent = content;
                int oldCardCount = mCards.size();
                int resetCount = oldCardCount;
                int newCardCount = mContent.getCardCount();
                if (newCardCount < resetCount)
                    resetCount = newCardCount;
                for (int i = 0; i < resetCount; i++) {
                    View v = mCards.get(i);
                    ProductHolder holder = (ProductHolder) v.getTag();
                    final JsonProductItem cardItem = mContent.getmCardItem(i);
                    fillProductItem(holder, cardItem);
                }
                LayoutInflater inflater = LayoutInflater.from(mContext);
                if (newCardCount > oldCardCount) {
                    for (int i = oldCardCount; i < newCardCount; i++) {
                        View v = inflater.inflate(R.layout.layout_card_product_item, null, false);
                        ProductHolder holder = new ProductHolder();
                        ButterKnife.bind(holder, v);
                        ViewGroup.LayoutParams lp = holder.mProductBlock.getLayoutParams();
                        lp.width = mProductWidth;
                        lp.height = mProductHeight;
                        v.setTag(holder);
                        JsonProductItem cardItem = mContent.getmCardItem(i);
                        fillProductItem(holder, cardItem);
                        mCards.add(v);
                    }
                }
                // Makes the pager read getCount again and rebuild its pages.
                notifyDataSetChanged();
            }
        }

        /**
         * The item is the only thing compared. The item that the holder last drew is left as it
         * is.
         */
        private void fillProductItem(ProductHolder holder, final JsonProductItem cardItem) {
            // This is a reference check, so an equal but distinct item object is drawn again, and
            // a fresh holder with a null item is always filled.
            if (holder.mItem != cardItem) {
                holder.mItem = cardItem;
                BaseViewHolder.displayNoBorderCircle(cardItem.getProviderLogoUrl(), holder.mProviderLogo);
                BaseViewHolder.displayImage(cardItem.getImageUrl(), holder.mProductPic);
                holder.mProductName.setText(cardItem.getName());
                holder.mProductPrice.setText(mContext.getResources().getString(R.string.product_price, cardItem.getAmount()));
                // The listener is replaced on every fill, so a tap opens the jump URL of the item
                // now shown on this card.
                holder.mProductPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlLinkTextView.openUrl(mContext, cardItem.getJumpUrl());
                    }
                });
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This only detaches the view; it stays in mCards, and instantiateItem adds it back
            // later.
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The prebuilt card at this position is reused. The view itself is returned as the
            // page key, which isViewFromObject matches by identity.
            View view = mCards.get(position);
            ProductHolder holder = (ProductHolder) view.getTag();
            final JsonProductItem cardItem = mContent.getmCardItem(position);
            fillProductItem(holder, cardItem);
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

    class ProductHolder {
        @Bind(R.id.product_name)
        TextView mProductName;
        @Bind(R.id.provider_logo)
        ImageView mProviderLogo;
        @Bind(R.id.product_pic)
        ImageView mProductPic;
        @Bind(R.id.product_price)
        TextView mProductPrice;
        @Bind(R.id.product_block)
        RelativeLayout mProductBlock;

        JsonProductItem mItem;
    }
}
