/*
 * Renders a round-trip flight card with a Go row, a Back row and a price, and supplies the
 * row-filling code that ConnectingFlightProvider also uses. newView inflates the card, binds a
 * GAndBHolder, then binds its goHolder and backHolder to the views inside the Go and Back rows,
 * and stores the holder as the tag. bindView reads that tag, styles each present leg through
 * bindTravelItem and fills its fields through bindFlightItem. FlightItemHolder holds one row's
 * views for both providers.
 */
package rong.im.provider.message;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.imlib.model.MessageContent;

import rong.im.common.FlightFlightGAndBContent;
import rong.im.common.extra.JsonFlightBase;
import rong.im.common.extra.JsonFlightCardGAndB;
import rong.im.model.MessageRegistration;
import rong.im.model.UIMessage;
import rong.im.provider.holder.BaseViewHolder;

@MessageRegistration(contentClass = FlightFlightGAndBContent.class)
@SuppressWarnings("unused")
public final class FlightGAndBProvider extends MessageProvider.BaseMessageProvider {
    @Override
    public Spannable buildSpannable(MessageContent content) {
        return null;
    }

    /**
     * Binds a card with a Go and a Back row from getFirstItem. A null leg's row is hidden and its
     * click listener cleared.
     */
    @Override
    public BaseViewHolder bindView(View view, final int position, final MessageContent content, UIMessage data) {
        FlightFlightGAndBContent messageContent = (FlightFlightGAndBContent) content;
        GAndBHolder holder = (GAndBHolder) view.getTag();
        // getFirstItem must return a non-null pair, since its Go, Back and Price are read
        // directly.
        JsonFlightCardGAndB.PairItems items = messageContent.getFirstItem();
        if (items.Go != null) {
            holder.mFlightGo.setVisibility(View.VISIBLE);
            bindTravelItem(items.Go, holder.goHolder, true);
            String jumpUrl = items.Go.getJumpUrl();
            // Go and Back rows get different listener classes, each built with this provider and
            // that leg's jump URL.
            holder.mFlightGo.setOnClickListener(new FlightGAndBTextClickListener(this, jumpUrl));
        } else {
            holder.mFlightGo.setVisibility(View.GONE);
            holder.mFlightGo.setOnClickListener(null);
        }
        if (items.Back != null) {
            holder.mFlightBack.setVisibility(View.VISIBLE);
            bindTravelItem(items.Back, holder.backHolder, false);
            String jumpUrl = items.Back.getJumpUrl();
            holder.mFlightBack.setOnClickListener(new FlightGAndBInfoClickListener(this, jumpUrl));
        } else {
            holder.mFlightBack.setVisibility(View.GONE);
            holder.mFlightBack.setOnClickListener(null);
        }
        holder.mPrice.setText(view.getContext().getString(R.string.price, items.Price));
        return holder;
    }

    /**
     * Copies one flight's fields into a row; airline and flight number are joined with no
     * separator. Connecting-flight rows use this too, so a change here affects both card types.
     */
    public static void bindFlightItem(JsonFlightBase jsonFlight, FlightItemHolder holder) {
        holder.mDayLabel.setText(jsonFlight.FlightDate);
        holder.mAirLine.setText(jsonFlight.Airline + jsonFlight.FlightNumber);
        holder.mTakeOff.setText(jsonFlight.TakeOffTime);
        holder.mLanding.setText(jsonFlight.LandingTime);
        holder.mFrom.setText(jsonFlight.TerminalFrom);
        holder.mTo.setText(jsonFlight.TerminalTo);
    }

    /**
     * Sets the Go or Back label background and text, then fills the rest with bindFlightItem; the
     * label text color is set once in newView instead.
     */
    private static void bindTravelItem(JsonFlightBase item, FlightItemHolder holder, boolean isGo) {
        if (isGo) {
            holder.mTravelLabel.setBackgroundResource(R.drawable.bg_flight_go);
            holder.mTravelLabel.setText(R.string.flight_go);
        }
        else {
            holder.mTravelLabel.setBackgroundResource(R.drawable.bg_flight_back);
            holder.mTravelLabel.setText(R.string.flight_back);
        }
        bindFlightItem(item, holder);
    }

    @Override
    public View newView(Context context) {
        View view = View.inflate(context, R.layout.layout_flight_goandback, null);
        GAndBHolder holder = new GAndBHolder(view);
        ButterKnife.bind(holder, view);
        // Both rows use the same view ids, so each leg holder is bound with its own row as the
        // root to keep the lookups apart.
        ButterKnife.bind(holder.goHolder, holder.mFlightGo);
        ButterKnife.bind(holder.backHolder, holder.mFlightBack);
        holder.goHolder.mTravelLabel.setTextColor(context.getResources().getColor(android.R.color.white));
        holder.backHolder.mTravelLabel.setTextColor(context.getResources().getColor(android.R.color.white));
        view.setTag(holder);
        return view;
    }

    class GAndBHolder extends BaseViewHolder {
        public GAndBHolder(View itemView) {
            super(itemView);
        }

        /**
         * Created with the holder and bound in newView; bindView relies on that binding.
         */
        FlightItemHolder goHolder = new FlightItemHolder();
        FlightItemHolder backHolder = new FlightItemHolder();

        @BindView(R.id.flight_price) TextView mPrice;
        @BindView(R.id.flight_go) View mFlightGo;
        @BindView(R.id.flight_back) View mFlightBack;

    }

    /**
     * Static so it can be created without an outer instance, as ConnectingFlightProvider does for
     * its rows, where it is also stored as each row's tag.
     */
    static class FlightItemHolder {
        @BindView(R.id.takeoff_time) TextView mTakeOff;
        @BindView(R.id.landing_time) TextView mLanding;
        @BindView(R.id.terminal_from) TextView mFrom;
        @BindView(R.id.terminal_to) TextView mTo;
        @BindView(R.id.airline) TextView mAirLine;
        @BindView(R.id.travel_label) TextView mTravelLabel;
        @BindView(R.id.day_label) TextView mDayLabel;
    }
}
