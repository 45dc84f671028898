/*
 * Shows a flight list message as a horizontal ViewPager of cards. setContent treats the content
 * block as a ViewPager and installs a CardPagerAdapter on first use. Later calls ask the adapter
 * to repopulate and notify the pager only when the adapter reports a change. The adapter inflates
 * and binds one card view per item up front, keeps those views in a list, and hands the same
 * instances to the pager. Tapping a card opens that item's jump URL.
 */
package rong.im.provider.holder;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvirel.genius.R;

import java.util.ArrayList;

import rong.im.common.FlightListContent;
import rong.im.common.extra.JsonFlightItem;
import rong.im.provider.message.FlightItemProvider;

public final class CardHListHolder extends BaseViewHolder {
    /**
     * Gap between pages in pixels, read once from resources and applied only when the adapter is
     * first installed.
     */
    private int margin;

    private Context context;

    public CardHListHolder(View itemView, Context context) {
        super(itemView);
        margin = context.getResources().getDimensionPixelSize(R.dimen.card_pager_margin);
        this.context = context;
    }

    public final void setContent(FlightListContent item) {
        // The layout's rc_layout view must be a ViewPager, or this cast throws.
        ViewPager mPager = (ViewPager) contentBlock;
        CardPagerAdapter adapter = (CardPagerAdapter) mPager.getAdapter();
        if (adapter == null) {
            adapter = new CardPagerAdapter(item);
            mPager.setAdapter(adapter);
            mPager.setPageMargin(margin);
        } else {
            // A recycled holder reuses its adapter; populateCards returns false when the content
            // index matches the stored one, and then the notify is skipped.
            if (adapter.populateCards(item)) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    final class CardPagerAdapter extends PagerAdapter {

        private ArrayList<JsonFlightItem> flightItems = new ArrayList<>();
        private ArrayList<View> views;
        private int lastIndex = -1;

        public CardPagerAdapter(FlightListContent content) {
            populateCards(content);
        }

        /**
         * Returns false only when items already exist and the content index equals lastIndex;
         * otherwise it clears old items and builds a fresh view list sized to the card count. The
         * index is stored only when existing items are replaced, so after the first population
         * lastIndex is still -1. A second call with index 5 therefore rebuilds and stores 5, and a
         * third call with index 5 returns false.
         */
        private boolean populateCards(FlightListContent content) {
            if (flightItems != null && flightItems.size() > 0) {
                if (lastIndex == content.getIndex()) {
                    return false;
                }
                flightItems.clear();
                lastIndex = content.getIndex();
            }
            int size = content.getCardCount();
            views = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                flightItems.add(content.getmCardItem(i));
                View view = View.inflate(context, R.layout.layout_flight_list_item, null);
                ListItemHolder holder = new ListItemHolder();
                ButterKnife.bind(holder, view);
                // Only the first card shows the avatar.
                if (i > 0) {
                    holder.mAvatar.setVisibility(View.GONE);
                }
                FlightItemProvider.bindFlightItem(context, holder, content.getmCardItem(i));
                // Hidden after bindFlightItem runs, so the flight class stays hidden on every card
                // whatever that call set.
                holder.mFlightClass.setVisibility(View.GONE);
                views.add(view);
                String url = content.getmCardItem(i).getJumpUrl();
                // Each listener captures its own item's URL, so each card opens its own link.
                view.setOnClickListener(new CardItemClickListener(this, url));
            }
            return true;
        }

        @Override
        public final int getCount() {
            // flightItems and views get one entry per card in the same loop, so this count matches
            // the pre-inflated views.
            return flightItems.size();
        }

        @Override
        public final boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        // Fraction of the pager width taken by each card
        public final float f() {
            return 0.88f;
        }

        @Override
        public final float getPageWidth(int position) {
            return f();
        }

        @Override
        public final int getItemPosition(Object object) {
            // Views still in the current list keep their position. Views dropped by a repopulation
            // report POSITION_NONE, so notifyDataSetChanged makes the pager destroy them and
            // instantiate pages from the new list.
            return views.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            // The pre-inflated view itself is the page key, which matches the identity check in
            // isViewFromObject.
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in views and is added again if the page returns.
            container.removeView((View) object);
        }
    }

    /**
     * Card row holder: the shared flight item fields plus an avatar bound from the left icon id.
     */
    class ListItemHolder extends FlightItemProvider.FlightItemHolder {
        @BindView(R.id.rc_left)
        ImageView mAvatar;
    }
}
