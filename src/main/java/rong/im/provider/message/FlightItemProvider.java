/*
 * Draws FlightMessageContent messages as a flight card with a header and up to two flight rows.
 * newView inflates the card and binds a FlightHolder. It then binds each nested FlightItemHolder
 * to its own row group and stores the outer holder as the view tag. bindView reads that tag back,
 * fills the header from the JsonFlightCard, and passes each present flight to bindFlightItem.
 * bindView therefore works only on views that came from newView. The Context given at construction
 * formats prices.
 */
package rong.im.provider.message;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.imlib.model.MessageContent;

import rong.im.common.FlightMessageContent;
import rong.im.common.extra.JsonFlightCard;
import rong.im.common.extra.JsonFlightItem;
import rong.im.model.MessageRegistration;
import rong.im.model.UIMessage;
import rong.im.provider.holder.BaseViewHolder;

@MessageRegistration(value = FlightMessageContent.class)
public final class FlightItemProvider extends MessageProvider.BaseMessageProvider {
    /**
     * Kept from the constructor because bindView has no Context parameter but needs one to format
     * row prices.
     */
    Context context;

    public FlightItemProvider(Context context) {
        this.context = context;
    }

    /**
     * Copies one JsonFlightItem into a row's views. Price goes through the flight_price string
     * resource. The transit tag shows only for a non-empty TransitDepot. The share label shows
     * only for a non-null, non-zero Share, so Share 0 or null hides it.
     */
    public static void bindFlightItem(Context context, FlightItemHolder holder, JsonFlightItem item) {
        holder.mAirline.setText(item.Airline);
        holder.mFlightClass.setText(item.FlightClass);
        holder.mFlightNumber.setText(item.FlightNumber);
        holder.mLandingTime.setText(item.LandingTime);
        holder.mPrice.setText(context.getResources().getString(R.string.flight_price, item.Price));
        holder.mTakeOffTime.setText(item.TakeOffTime);
        holder.mTerminalTo.setText(item.TerminalTo);
        holder.mTerminalFrom.setText(item.TerminalFrom);
        if (!TextUtils.isEmpty(item.TransitDepot)) {
            holder.mTransitTag.setVisibility(View.VISIBLE);
        } else {
            holder.mTransitTag.setVisibility(View.GONE);
        }

        // The null check has to come first because the comparison with 0 unboxes Share.
        if (item.Share != null && item.Share != 0) {
            holder.mShareText.setVisibility(View.VISIBLE);
        } else {
            holder.mShareText.setVisibility(View.GONE);
        }
    }

    @Override
    public View newView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_card_flight, null, false);
        FlightHolder holder =  new FlightHolder(view);
        // This fills the outer fields, including mItem1 and mItem2, which the two nested bindings
        // below need as their source views.
        ButterKnife.bind(holder, view);

        // When using inner view, should bind manually.
        if (holder.mItem1 != null) {
            // Binding against the row group confines the id lookup to that row, so views that
            // share ids in both rows land in the right holder.
            ButterKnife.bind(holder.item1Holder, holder.mItem1);
        }

        if (holder.mItem2 != null) {
            ButterKnife.bind(holder.item2Holder, holder.mItem2);
        }

        // bindView casts this tag back to FlightHolder.
        view.setTag(holder);
        return view;
    }

    @Override
    public BaseViewHolder bindView(View view, int position, MessageContent contentX, UIMessage message) {
        FlightMessageContent content = (FlightMessageContent) contentX;
        FlightHolder holder = (FlightHolder) view.getTag();
        JsonFlightCard flightItem = content.getCardData();
        // With a null card nothing is written, so a reused view keeps what the previous message
        // set.
        if (flightItem != null) {
            holder.mCityFrom.setText(flightItem.getCityFrom());
            holder.mCityTo.setText(flightItem.getCityTo());
            holder.mFlightDate.setText(flightItem.getFlightDate());
            // The take time comes from the first flight only. It is hidden when there is no first
            // flight or its TakeTime is empty.
            String takeTime = flightItem.getFlightItem(0) != null ? flightItem.getFlightItem(0).TakeTime : null;
            if (TextUtils.isEmpty(takeTime)) {
                holder.mTakeTime.setVisibility(View.GONE);
            } else {
                holder.mTakeTime.setVisibility(View.VISIBLE);
                holder.mTakeTime.setText(takeTime);
            }


            // Every branch sets the visibility of both rows, so a reused view never shows a stale
            // row. For example, a card with one flight shows row 1 and hides row 2, and a card
            // with none hides both.
            if (flightItem.getFlightItem(0) != null) {
                holder.mItem1.setVisibility(View.VISIBLE);
                // A new listener is built on each bind, so a click refers to the card currently
                // shown in this view.
                holder.mItem1.setOnClickListener(new FlightItemFirstClickListener(this, flightItem));
                bindFlightItem(context, holder.item1Holder, flightItem.getFlightItem(0));

                if (flightItem.getFlightItem(1) != null) {
                    holder.mItem2.setVisibility(View.VISIBLE);
                    holder.mItem2.setOnClickListener(new FlightItemSecondClickListener(this, flightItem));
                    bindFlightItem(context, holder.item2Holder, flightItem.getFlightItem(1));
                } else {
                    holder.mItem2.setVisibility(View.GONE);
                }
            } else {
                // no data
                holder.mItem1.setVisibility(View.GONE);
                holder.mItem2.setVisibility(View.GONE);
            }
        }
        return holder;
    }

    @Override
    public Spannable buildSpannable(MessageContent model) {
        // Flight cards supply no spannable summary.
        return null;
    }

    /**
     * Holds the header views and the two row groups. Both nested row holders are created up front
     * so newView can bind them right after this holder.
     */
    class FlightHolder extends BaseViewHolder {
        @BindView(R.id.city_from)
        TextView mCityFrom;
        @BindView(R.id.city_to)
        TextView mCityTo;
        @BindView(R.id.flight_date)
        TextView mFlightDate;
        @BindView(R.id.take_time)
        TextView mTakeTime;

        @BindView(R.id.flight_item_1)
        ViewGroup mItem1;
        @BindView(R.id.flight_item_2)
        ViewGroup mItem2;

        FlightItemHolder item1Holder = new FlightItemHolder();
        FlightItemHolder item2Holder = new FlightItemHolder();
        public FlightHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A plain field container rather than a view holder, filled by ButterKnife against one row
     * group. It is static so bindFlightItem can take it without a provider instance.
     */
    public static class FlightItemHolder {
        @BindView(R.id.airline)
        TextView mAirline;
        @BindView(R.id.flight_class)
        public TextView mFlightClass;
        @BindView(R.id.takeoff_time)
        TextView mTakeOffTime;
        @BindView(R.id.landing_time)
        TextView mLandingTime;
        @BindView(R.id.terminal_from)
        TextView mTerminalFrom;
        @BindView(R.id.terminal_to)
        TextView mTerminalTo;
        @BindView(R.id.flight_price)
        TextView mPrice;
        @BindView(R.id.flight_number)
        TextView mFlightNumber;
        @BindView(R.id.flight_transit)
        TextView mTransitTag;
        @BindView(R.id.flight_share)
        TextView mShareText;
    }
}
