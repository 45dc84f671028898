/*
 * Renders a connecting-flight message as a card with a price line and one row per flight leg
 * inside mFlights. newView inflates the card, binds a ConnectingFlightHolder and stores it as the
 * view's tag for bindView. Rows are reused between binds: extra rows are hidden, and missing rows
 * are inflated, given a FlightItemHolder in their tag, and numbered. Each leg's fields are filled
 * by FlightGAndBProvider.bindFlightItem, and each row gets a fresh click listener built with this
 * provider and the leg's jump URL.
 */
package rong.im.provider.message;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.imlib.model.MessageContent;

import rong.im.common.ConnectingFlightContent;
import rong.im.model.MessageRegistration;
import rong.im.model.UIMessage;
import rong.im.provider.holder.BaseViewHolder;

@MessageRegistration(contentClass = ConnectingFlightContent.class)
@SuppressWarnings("unused")
public final class ConnectingFlightProvider extends MessageProvider.BaseMessageProvider {

    @Override
    public Spannable buildSpannable(MessageContent content) {
        return null;
    }

    @SuppressWarnings({"NumericCastThatLosesPrecision", "ZeroLengthArrayAllocation"})
    @Override
    public BaseViewHolder bindView(View view, final int position, final MessageContent content, UIMessage data) {
        ConnectingFlightContent messageContent = (ConnectingFlightContent) content;
        ConnectingFlightHolder holder = (ConnectingFlightHolder) view.getTag();
        Context context = view.getContext();
        holder.mPrice.setText(context.getResources().getString(R.string.price, messageContent.getPrice()));
        int childCount = holder.mFlights.getChildCount();
        int itemCount = messageContent.getItemCount();
        // Existing rows are cast from their tag to FlightItemHolder, which the inflate loop below
        // stores; with 3 rows and 1 leg, row 0 is filled and rows 1 and 2 are hidden.
        if (itemCount <= childCount) {
            int i = 0;
            for (; i < itemCount; ++i) {
                LinearLayout flightItem = (LinearLayout) holder.mFlights.getChildAt(i);
                flightItem.setVisibility(View.VISIBLE);
                FlightGAndBProvider.bindFlightItem(messageContent.getItemAt(i), (FlightGAndBProvider.FlightItemHolder) flightItem.getTag());
                String jumpUrl = messageContent.getItemAt(i).getJumpUrl();
                // The listener is replaced on every bind so a reused row carries the URL of the
                // leg it now shows.
                flightItem.setOnClickListener(new ConnectingFlightClickListener(this, jumpUrl));
            }
            for (; i < childCount; ++i) {
                LinearLayout flightItem = (LinearLayout) holder.mFlights.getChildAt(i);
                flightItem.setVisibility(View.GONE);
            }
        }
        else {
            int i = 0;
            for (; i < childCount; ++i) {
                LinearLayout flightItem = (LinearLayout) holder.mFlights.getChildAt(i);
                flightItem.setVisibility(View.VISIBLE);
                FlightGAndBProvider.bindFlightItem(messageContent.getItemAt(i), (FlightGAndBProvider.FlightItemHolder) flightItem.getTag());
                String jumpUrl = messageContent.getItemAt(i).getJumpUrl();
                flightItem.setOnClickListener(new ConnectingFlightTextClickListener(this, jumpUrl));
            }
            for (; i < itemCount; ++i) {
                // View.inflate with a parent attaches the row and returns the parent, so the new
                // row is read back at index i, the first free slot.
                View.inflate(context, R.layout.layout_flight_from_to, holder.mFlights);
                LinearLayout flightItem = (LinearLayout) holder.mFlights.getChildAt(i);
                FlightGAndBProvider.FlightItemHolder flightHolder = new FlightGAndBProvider.FlightItemHolder();
                ButterKnife.bind(flightHolder, flightItem);
                flightHolder.mTravelLabel.setBackgroundResource(R.drawable.bg_flight_connecting);
                // Legs are numbered from 1 by position; the number is set only here, which holds
                // because row i shows leg i on every later bind.
                flightHolder.mTravelLabel.setText(String.valueOf(i + 1));
                flightHolder.mTravelLabel.setTextColor(context.getResources().getColor(android.R.color.black));
                // The tag lets later binds reuse this holder without looking up the views again.
                flightItem.setTag(flightHolder);
                FlightGAndBProvider.bindFlightItem(messageContent.getItemAt(i), flightHolder);
                String jumpUrl = messageContent.getItemAt(i).getJumpUrl();
                flightItem.setOnClickListener(new ConnectingFlightInfoClickListener(this, jumpUrl));
            }
        }
        return holder;
    }

    @Override
    public View newView(Context context) {
        View view = View.inflate(context, R.layout.layout_connecting_flight, null);
        ConnectingFlightHolder holder = new ConnectingFlightHolder(view);
        ButterKnife.bind(holder, view);
        view.setTag(holder);
        return view;
    }

    class ConnectingFlightHolder extends BaseViewHolder {

        public ConnectingFlightHolder(View itemView) {
            super(itemView);
        }

        @BindView(R.id.flight_price) TextView mPrice;
        @BindView(R.id.flights) ViewGroup mFlights;
    }
}
