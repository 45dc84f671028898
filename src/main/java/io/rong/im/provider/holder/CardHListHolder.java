/*
 * Shows a list of flight cards as horizontally swiped pages inside the row's contentBlock.
 * setContent attaches an HListAdapter on first use, or asks the existing adapter to rebuild and
 * then notifies the pager. The adapter inflates one flight_item view per card up front, fills each
 * through FlightItemProvider.fillFlightItem, and keeps the views in a list that instantiateItem
 * and destroyItem attach to and detach from the pager.
 */
package io.rong.im.provider.holder;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvirel.genius.R;
import com.valvirel.genius.widget.UrlLinkTextView;

import io.rong.im.common.FlightListContent;
import io.rong.im.common.extra.JsonFlightItem;
import io.rong.im.provider.message.FlightItemProvider;

import java.util.ArrayList;

public class CardHListHolder extends BaseViewHolder {
    private Context mContext;
    private int mPagerMargin;

    /**
     * The page margin is read once and applied only when the adapter is first attached.
     */
    public CardHListHolder(Context context) {
        this.mPagerMargin = context.getResources().getDimensionPixelSize(R.dimen.card_pager_margin);
        this.mContext = context;
    }

    public void setContent(FlightListContent flightList) {
        // The cast throws ClassCastException unless the rc_layout view is a ViewPager.
        ViewPager view = (ViewPager)this.contentBlock;
        CardHListHolder.HListAdapter adapter = (CardHListHolder.HListAdapter)view.getAdapter();
        if(adapter == null) {
            view.setAdapter(new CardHListHolder.HListAdapter(flightList));
            view.setPageMargin(this.mPagerMargin);
        } else if(adapter.initContent(flightList)) {
            adapter.notifyDataSetChanged();
        }

    }

    class ListItemHolder extends FlightItemProvider.FlightItemHolder {
        @Bind({R.id.rc_left})
        ImageView mAvatar;

        ListItemHolder() {
        }
    }

    class HListAdapter extends PagerAdapter {
        private ArrayList<JsonFlightItem> mFlightItems = new ArrayList();
        private ArrayList<View> mViewItems;
        private int mIndex = -1;

        public HListAdapter(final FlightListContent flightList) {
            this.initContent(flightList);
        }

        // Rebuilds the pages; returns false when the same list index is already shown.
        private boolean initContent(final FlightListContent flightList) {
            // When the list is non-empty, an equal index returns early; otherwise the old items
            // are cleared and the new index is recorded. Example: if index 2 is showing with 3
            // cards, a call with index 2 returns false, while a call with index 5 and 4 cards
            // clears the list, builds 4 new views and returns true.
            if(this.mFlightItems != null && this.mFlightItems.size() > 0) {
                if(this.mIndex == flightList.getIndex()) {
                    return false;
                }

                this.mFlightItems.clear();
                this.mIndex = flightList.getIndex();
            }

            int size = flightList.getCardCount();
            this.mViewItems = new ArrayList(size);

            for(int i = 0; i < size; ++i) {
                this.mFlightItems.add(flightList.getmCardItem(i));
                View view = View.inflate(CardHListHolder.this.mContext, R.layout.flight_item, (ViewGroup)null);
                CardHListHolder.ListItemHolder holder = new CardHListHolder.ListItemHolder();
                ButterKnife.bind(holder, view);
                // Only the first card keeps its avatar; every later page hides it.
                if(i > 0) {
                    holder.mAvatar.setVisibility(View.GONE);
                }

                FlightItemProvider.fillFlightItem(CardHListHolder.this.mContext, holder, flightList.getmCardItem(i));
                holder.mFlightClass.setVisibility(View.GONE);
                this.mViewItems.add(view);
                // Each page captures its own card's jump URL, so a tap opens that card's link.
                final String jumpUrl = flightList.getmCardItem(i).getJumpUrl();
                view.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        UrlLinkTextView.openUrl(v.getContext(), jumpUrl);
                    }
                });
            }

            return true;
        }

        public int getCount() {
            return this.mFlightItems.size();
        }

        /**
         * POSITION_NONE makes the pager drop and re-create every page on notifyDataSetChanged.
         * This is needed because initContent replaces all the page views.
         */
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Each page takes 85% of the pager width, so part of the next card stays visible.
         */
        public float getPageWidth(int pos) {
            return 0.85F;
        }

        /**
         * Pages are taken from mViewItems rather than inflated here. destroyItem only detaches a
         * view, so the same page can be added again later.
         */
        public Object instantiateItem(ViewGroup container, int position) {
            View view = this.mViewItems.get(position);
            container.addView(view);
            return view;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }
    }
}
