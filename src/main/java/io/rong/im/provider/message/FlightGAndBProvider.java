/*
 * Renders a message card with an outbound flight, a return flight and one price. newView inflates
 * the card, binds a GAndBHolder to it and a FlightItemHolder to each leg's subview, and stores the
 * holder as the view's tag. bindView reads that tag back, so it works only on views created by
 * newView. bindView fills each present leg through fillFlightItem, which sets the go or back label
 * and then passes the shared fields to fillFlightBase.
 */
package io.rong.im.provider.message;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvirel.genius.R;
import com.valvirel.genius.widget.UrlLinkTextView;

import io.rong.im.common.FlightFlightGAndBContent;
import io.rong.im.common.extra.JsonFlightBase;
import io.rong.im.common.extra.JsonFlightCardGAndB;
import io.rong.im.model.ProviderTag;
import io.rong.im.model.UIMessage;
import io.rong.im.provider.holder.BaseViewHolder;

@ProviderTag(messageContent = FlightFlightGAndBContent.class)
public class FlightGAndBProvider extends IContainerItemProvider.MessageProvider<FlightFlightGAndBContent> {
    /**
     * Labels of one flight leg. Both legs reuse the same ids, so each instance is bound with its
     * own leg view as the root to keep the lookups apart.
     */
    static class FlightItemHolder {
        @Bind(R.id.takeoff_time)
        TextView mTakeOff;
        @Bind(R.id.landing_time)
        TextView mLanding;
        @Bind(R.id.day_label)
        TextView mDayLabel;
        @Bind(R.id.travel_label)
        TextView mTravelLabel;
        @Bind(R.id.airline)
        TextView mAirLine;
        @Bind(R.id.terminal_from)
        TextView mFrom;
        @Bind(R.id.terminal_to)
        TextView mTo;
    }

    /**
     * Card-level holder. ButterKnife fills the two FlightItemHolder instances only in newView.
     */
    class GAndBHolder extends BaseViewHolder {
        @Bind(R.id.flight_go)
        View mFlightGo;
        @Bind(R.id.flight_price)
        TextView mPrice;
        @Bind(R.id.flight_back)
        View mFlightBack;
        FlightItemHolder mGoHolder = new FlightItemHolder();
        FlightItemHolder mBackHolder = new FlightItemHolder();
    }

    @Override
    public BaseViewHolder bindView(View view, int i, FlightFlightGAndBContent content, UIMessage uiMessage) {
        GAndBHolder holder = (GAndBHolder) view.getTag();

        // Only the first pair is shown. Go and Back may each be null, and then that leg's view
        // is hidden and its click listener cleared.
        JsonFlightCardGAndB.PairItems items = content.getFirstItem();
        // A present leg is shown and given a listener that opens its jump URL. The URL is read at
        // bind time, so the listener opens the link of the content bound most recently.
        if (items.Go != null) {
            holder.mFlightGo.setVisibility(View.VISIBLE);
            fillFlightItem(items.Go, holder.mGoHolder, true);
            final String jumpUrl = items.Go.getJumpUrl();
            holder.mFlightGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UrlLinkTextView.openUrl(view.getContext(), jumpUrl);
                }
            });
        } else {
            // Hiding the view and clearing the listener matter for a view bound before; otherwise
            // a leg from an earlier message could stay visible and clickable.
            holder.mFlightGo.setVisibility(View.GONE);
            holder.mFlightGo.setOnClickListener(null);
        }
        if (items.Back != null) {
            holder.mFlightBack.setVisibility(View.VISIBLE);
            fillFlightItem(items.Back, holder.mBackHolder, false);
            final String jumpUrl = items.Back.getJumpUrl();
            holder.mFlightBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UrlLinkTextView.openUrl(view.getContext(), jumpUrl);
                }
            });
        } else {
            holder.mFlightBack.setVisibility(View.GONE);
            holder.mFlightBack.setOnClickListener(null);
        }
        // The price is formatted into the R.string.price template whether or not either leg is
        // present.
        holder.mPrice.setText(view.getContext().getString(R.string.price, items.Price));
        return holder;
    }

    /**
     * @param isGo       true if是去程，false if是返程
     */
    private void fillFlightItem(JsonFlightBase jsonFlight, FlightItemHolder holder, boolean isGo) {
        // isGo chooses the label's background and text; every other field is filled the same way
        // for both legs.
        if (isGo) {
            holder.mTravelLabel.setBackgroundResource(R.drawable.bg_flight_go);
            holder.mTravelLabel.setText(R.string.flight_go);
        } else {
            holder.mTravelLabel.setBackgroundResource(R.drawable.bg_flight_back);
            holder.mTravelLabel.setText(R.string.flight_back);
        }
        fillFlightBase(jsonFlight, holder);
    }

    public static void fillFlightBase(JsonFlightBase jsonFlight, FlightItemHolder holder) {
        // Copies the flight data into the leg's labels, with the airline and flight number sharing
        // one label.
        holder.mDayLabel.setText(jsonFlight.FlightDate);
        holder.mAirLine.setText(jsonFlight.Airline + jsonFlight.FlightNumber);
        holder.mTakeOff.setText(jsonFlight.TakeOffTime);
        holder.mLanding.setText(jsonFlight.LandingTime);
        holder.mFrom.setText(jsonFlight.TerminalFrom);
        holder.mTo.setText(jsonFlight.TerminalTo);
    }

    @Override
    public Spannable getContentSummary(FlightFlightGAndBContent flightFlightGAndBContent) {
        // No summary is given for this content type.
        return null;
    }

    /**
     * Item-level clicks and long clicks do nothing; only the leg views respond, through listeners
     * set in bindView.
     */
    @Override
    public void onItemClick(View view, int i, FlightFlightGAndBContent flightFlightGAndBContent, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, FlightFlightGAndBContent flightFlightGAndBContent, UIMessage uiMessage) {

    }

    @Override
    public View newView(Context context) {
        View v = View.inflate(context, R.layout.layout_flight_goandback, null);
        GAndBHolder holder = new GAndBHolder();
        ButterKnife.bind(holder, v);
        // Each leg holder is bound inside its own leg view, so the shared child ids resolve to
        // that leg's labels.
        ButterKnife.bind(holder.mGoHolder, holder.mFlightGo);
        ButterKnife.bind(holder.mBackHolder, holder.mFlightBack);
        // The label color is set only once, here, because bindView changes only the label's
        // background and text.
        holder.mGoHolder.mTravelLabel.setTextColor(context.getResources().getColor(android.R.color.white));
        holder.mBackHolder.mTravelLabel.setTextColor(context.getResources().getColor(android.R.color.white));
        v.setTag(holder);
        return v;
    }
}
