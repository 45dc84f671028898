/*
 * Shows a connecting-flight message as a card with a price and one row per flight leg. newView
 * inflates the card and stores a bound ConnectingFlightHolder in its tag. bindView keeps the leg
 * rows as children of mFlights across binds: it refills existing rows, hides extras and appends
 * rows when the message has more legs. Each row is filled by FlightGAndBProvider.fillFlightBase
 * through a FlightItemHolder kept in the row's tag. A click on a row opens that leg's jump URL
 * through UrlLinkTextView.openUrl.
 */
package io.rong.im.provider.message;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvirel.genius.R;
import com.valvirel.genius.widget.UrlLinkTextView;

import io.rong.im.common.ConnectingFlightContent;
import io.rong.im.model.ProviderTag;
import io.rong.im.model.UIMessage;
import io.rong.im.provider.holder.BaseViewHolder;

@ProviderTag(messageContent = ConnectingFlightContent.class)
public class ConnectingFlightProvider extends IContainerItemProvider.MessageProvider<ConnectingFlightContent> {

    @Override
    public BaseViewHolder bindView(View v, int position, ConnectingFlightContent content, UIMessage message) {
        ConnectingFlightHolder holder = (ConnectingFlightHolder) v.getTag();
        final Context context = v.getContext();

        holder.mPrice.setText(context.getResources().getString(R.string.price, content.getPrice()));

        LinearLayout linearLayout;
        FlightGAndBProvider.FlightItemHolder linearLayoutHolder;
        int view_count = holder.mFlights.getChildCount();
        int ori_count = content.getItemCount();
        // With at least as many rows as legs, the first ori_count rows are reused and the rest are
        // set to GONE; for example, 3 rows and 2 legs reuses rows 0–1 and hides row 2.
        if (ori_count <= view_count) {
            int index = 0;
            for (; index < ori_count; ++index) {
                linearLayout = (LinearLayout) holder.mFlights.getChildAt(index);
                linearLayout.setVisibility(View.VISIBLE);
                // Existing rows received their FlightItemHolder when they were appended in the
                // last loop, so the tag is read here rather than bound again.
                linearLayoutHolder = (FlightGAndBProvider.FlightItemHolder) linearLayout.getTag();
                FlightGAndBProvider.fillFlightBase(content.getItemAt(index), linearLayoutHolder);
                // The URL is copied into a final local so that each row's listener captures its
                // own leg. The listener is replaced on every bind, so a recycled row opens the
                // current message's URL.
                final String jumpUrl = content.getItemAt(index).getJumpUrl();
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlLinkTextView.openUrl(v.getContext(), jumpUrl);
                    }
                });
            }

            for (; index < view_count; ++index) {
                linearLayout = (LinearLayout) holder.mFlights.getChildAt(index);
                linearLayout.setVisibility(View.GONE);
            }
        } else {
            int index = 0;
            for (; index < view_count; ++index) {
                linearLayout = (LinearLayout) holder.mFlights.getChildAt(index);
                linearLayout.setVisibility(View.VISIBLE);
                linearLayoutHolder = (FlightGAndBProvider.FlightItemHolder) linearLayout.getTag();
                FlightGAndBProvider.fillFlightBase(content.getItemAt(index), linearLayoutHolder);
                final String jumpUrl = content.getItemAt(index).getJumpUrl();
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlLinkTextView.openUrl(v.getContext(), jumpUrl);
                    }
                });
            }

            for (; index < ori_count; ++index) {
                // Inflating into mFlights appends the row. Because index equals the child count
                // before inflation, getChildAt(index) is the row just added.
                View.inflate(context, R.layout.layout_flight_from_to, holder.mFlights);
                linearLayout = (LinearLayout)holder.mFlights.getChildAt(index);
                linearLayoutHolder = new FlightGAndBProvider.FlightItemHolder();
                ButterKnife.bind(linearLayoutHolder, linearLayout);
                linearLayoutHolder.mTravelLabel.setBackgroundResource(R.drawable.bg_flight_connecting);
                // Leg labels are numbered from 1 and styled only when a row is created. Reused
                // rows keep their number, which stays correct because row i always shows leg i.
                linearLayoutHolder.mTravelLabel.setText(String.valueOf(index + 1));
                linearLayoutHolder.mTravelLabel.setTextColor(context.getResources().getColor(android.R.color.black));
                linearLayout.setTag(linearLayoutHolder);
                FlightGAndBProvider.fillFlightBase(content.getItemAt(index), linearLayoutHolder);
                final String jumpUrl = content.getItemAt(index).getJumpUrl();
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlLinkTextView.openUrl(v.getContext(), jumpUrl);
                    }
                });
            }
        }
        return holder;
    }

    @Override
    public Spannable getContentSummary(ConnectingFlightContent data) {
        return null;
    }

    @Override
    public void onItemClick(View view, int position, ConnectingFlightContent content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, ConnectingFlightContent content, UIMessage message) {

    }

    @Override
    public View newView(Context context) {
        View v = View.inflate(context, R.layout.layout_connecting_flight, null);
        ConnectingFlightHolder holder = new ConnectingFlightHolder();
        ButterKnife.bind(holder, v);
        v.setTag(holder);
        return v;
    }

    class ConnectingFlightHolder extends BaseViewHolder {

        @Bind(R.id.flights)
        ViewGroup mFlights;
        @Bind(R.id.flight_price)
        TextView mPrice;
    }
}
