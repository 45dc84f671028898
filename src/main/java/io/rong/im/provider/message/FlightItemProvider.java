/*
 * Renders a flight card message with a route header and up to two flight options. The constructor
 * keeps a Context that the click listeners and price formatting use. newView inflates the card,
 * binds a FlightHolder plus one FlightItemHolder per item container, and tags the root with the
 * holder. bindView reads the tag back and fills the header and items from the card data, and
 * fillFlightItem writes one option into its holder.
 */
package io.rong.im.provider.message;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvirel.genius.R;
import com.valvirel.genius.widget.UrlLinkTextView;

import io.rong.im.common.FlightMessageContent;
import io.rong.im.common.extra.JsonFlightCard;
import io.rong.im.common.extra.JsonFlightItem;
import io.rong.im.model.ProviderTag;
import io.rong.im.model.UIMessage;
import io.rong.im.provider.holder.BaseViewHolder;

/**
 * 用于航班列表显示
 */

@ProviderTag(messageContent = FlightMessageContent.class)
public class FlightItemProvider extends IContainerItemProvider.MessageProvider<FlightMessageContent> {
    /**
     * Labels of one flight option, filled by fillFlightItem.
     */
    public static class FlightItemHolder {
        @Bind(R.id.flight_class)
        public TextView mFlightClass;
        @Bind(R.id.takeoff_time)
        TextView mTakeOffTime;
        @Bind(R.id.landing_time)
        TextView mLandingTime;
        @Bind(R.id.flight_price)
        TextView mPrice;
        @Bind(R.id.terminal_from)
        TextView mTerminalFrom;
        @Bind(R.id.terminal_to)
        TextView mTerminalTo;
        @Bind(R.id.airline)
        TextView mAirline;
        @Bind(R.id.flight_number)
        TextView mFlightNumber;
        @Bind(R.id.flight_transit)
        TextView mTransitTag;
        @Bind(R.id.flight_share)
        TextView mShareText;
    }

    /**
     * Card holder. mFlight1 and mFlight2 pair with mItem1 and mItem2 and are bound only in
     * newView.
     */
    class FlightHolder extends BaseViewHolder {
        @Bind(R.id.city_from)
        TextView mCityFrom;
        @Bind(R.id.city_to)
        TextView mCityTo;
        @Bind(R.id.flight_date)
        TextView mFlightDate;
        @Bind(R.id.take_time)
        TextView mTakeTime;
        @Bind(R.id.flight_item_1)
        ViewGroup mItem1;
        @Bind(R.id.flight_item_2)
        ViewGroup mItem2;
        FlightItemHolder mFlight1 = new FlightItemHolder();
        FlightItemHolder mFlight2 = new FlightItemHolder();

    }

    Context mContext;
    private Typeface mTypeFace;

    public FlightItemProvider(Context context) {
        mContext = context;
        // Loads the flight.ttf file from the app's assets when the provider is built.
        mTypeFace = Typeface.createFromAsset(context.getAssets(), "flight.ttf");
    }

    @Override
    public BaseViewHolder bindView(View view, int i, FlightMessageContent content, UIMessage uiMessage) {
        FlightHolder holder = (FlightHolder) view.getTag();
        final JsonFlightCard cardData = content.getCardData();
        // With no card data, nothing is updated, so a view bound before keeps whatever it showed.
        if (cardData != null) {


            holder.mCityFrom.setText(cardData.getCityFrom());
            holder.mCityTo.setText(cardData.getCityTo());
            holder.mFlightDate.setText(cardData.getFlightDate());

            // The take time comes only from the first item; a missing first item or an empty value
            // hides the label.
            String takeTime = cardData.getFlightItem(0) != null ? cardData.getFlightItem(0).TakeTime : null;
            if (TextUtils.isEmpty(takeTime)) {
                holder.mTakeTime.setVisibility(View.GONE);
            } else {
                holder.mTakeTime.setVisibility(View.VISIBLE);
                holder.mTakeTime.setText(takeTime);
            }

            // The second item is shown only when the first one exists. Items {A, B} show both
            // containers, {A} hides mItem2, and a missing first item hides both even if a second
            // one exists.
            if (cardData.getFlightItem(0) != null) {
                holder.mItem1.setVisibility(View.VISIBLE);
                holder.mItem1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The item is looked up again at click time from the cardData captured at
                        // bind, and the URL opens with the provider's stored Context.
                        String url = cardData.getFlightItem(0).getJumpUrl();
                        UrlLinkTextView.openUrl(mContext, url);
                    }
                });
                fillFlightItem(mContext, holder.mFlight1, cardData.getFlightItem(0));
                if (cardData.getFlightItem(1) != null) {
                    holder.mItem2.setVisibility(View.VISIBLE);
                    holder.mItem2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UrlLinkTextView.openUrl(mContext, cardData.getFlightItem(1).getJumpUrl());
                        }
                    });
                    fillFlightItem(mContext, holder.mFlight2, cardData.getFlightItem(1));
                } else {
                    holder.mItem2.setVisibility(View.GONE);
                }
            } else {
                holder.mItem1.setVisibility(View.GONE);
                holder.mItem2.setVisibility(View.GONE);
            }
        }
        return holder;
    }

    public static void fillFlightItem(Context context, FlightItemHolder holder, JsonFlightItem flightItem) {
        // Text fields come straight from the item; only the price goes through a format string,
        // R.string.flight_price.
        holder.mAirline.setText(flightItem.Airline);
        holder.mFlightClass.setText(flightItem.FlightClass);
        holder.mFlightNumber.setText(flightItem.FlightNumber);
        holder.mLandingTime.setText(flightItem.LandingTime);
        holder.mPrice.setText(context.getResources().getString(R.string.flight_price, flightItem.Price));
        holder.mTakeOffTime.setText(flightItem.TakeOffTime);
        holder.mTerminalTo.setText(flightItem.TerminalTo);
        holder.mTerminalFrom.setText(flightItem.TerminalFrom);

        // The transit and share labels keep their text from the layout; only their visibility
        // follows the data.
        if (TextUtils.isEmpty(flightItem.TransitDepot)) {
            holder.mTransitTag.setVisibility(View.GONE);
        } else {
            holder.mTransitTag.setVisibility(View.VISIBLE);
        }

        // Share is a boxed number: null or 0 hides the share label, and any other value shows it.
        if (flightItem.Share == null || flightItem.Share == 0) {
            holder.mShareText.setVisibility(View.GONE);
        } else {
            holder.mShareText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Spannable getContentSummary(FlightMessageContent flightMessageContent) {
        // No summary is given for this content type.
        return null;
    }

    /**
     * Clicks on the card as a whole do nothing; each item container gets its own listener in
     * bindView.
     */
    @Override
    public void onItemClick(View view, int i, FlightMessageContent flightMessageContent, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, FlightMessageContent flightMessageContent, UIMessage uiMessage) {

    }

    @Override
    public View newView(Context context) {
        // Inflated with a null parent, so the layout root's own layout parameters are not applied
        // here.
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_card_flight, null, false);
        FlightHolder holder = new FlightHolder();
        ButterKnife.bind(holder, layout);
        // Each FlightItemHolder is bound inside its own container, so the shared child ids resolve
        // to that item's labels.
        if (holder.mItem1 != null)
            ButterKnife.bind(holder.mFlight1, holder.mItem1);
        if (holder.mItem2 != null)
            ButterKnife.bind(holder.mFlight2, holder.mItem2);
        // bindView depends on this tag to get the holder back.
        layout.setTag(holder);
        return layout;
    }


}
