/*
 * Renders taxi order cards in a chat conversation. newView inflates the card layout, binds a
 * TaxiCardHolder to it with ButterKnife and stores the holder as the view's tag; bindView later
 * reads that tag back and fills in driver, car, route and price fields from the message content.
 * The phone icon opens the dialer with the driver's number. The driver-position view either opens
 * the card's jump URL or, when both route ends are present, fetches the order detail and opens the
 * driver map through enterPosMap if the trip is not yet complete. bindView casts the tag without a
 * check, so a view must pass through newView before it is bound.
 */
package io.rong.im.provider.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.app.smartapi.json.JsonOrderDetail;
import com.valvirel.genius.R;
import com.valvirel.genius.activity.ConversationActivity;
import com.valvirel.genius.activity.DriverTakingActivity;
import com.valvirel.genius.hash.UserSession;
import com.valvirel.genius.widget.RatingStarView;
import com.valvirel.genius.widget.UrlLinkTextView;

import io.rong.im.common.TaxiCardMessageContent;
import io.rong.im.common.extra.JsonTaxiCard;
import io.rong.im.model.ProviderTag;
import io.rong.im.model.UIMessage;
import io.rong.im.provider.holder.BaseViewHolder;

@ProviderTag(
    messageContent = TaxiCardMessageContent.class
)
public class TaxiCardProvider extends IContainerItemProvider.MessageProvider<TaxiCardMessageContent> {
    /**
     * Context given to the constructor, used by the click handlers to start activities and show
     * toasts; it is not necessarily the view's own context.
     */
    Context mContext;

    public TaxiCardProvider(Context context) {
        mContext = context;
    }

    /**
     * View references for the driver section, injected by ButterKnife.bind from the ids in the
     * annotations; they stay null until binding runs.
     */
    public class DrivingHolder extends BaseViewHolder {
        @Bind(R.id.driver_avatar)
        ImageView mAvatar;
        @Bind(R.id.phone_call)
        ImageView mPhoneCall;
        @Bind(R.id.licence_plate)
        TextView mPlate;
        @Bind(R.id.driver_rating)
        RatingStarView mRating;
        @Bind(R.id.car_brand)
        TextView mCarBrand;
        @Bind(R.id.rating_point)
        TextView mPoint;
        @Bind(R.id.origin)
        TextView mOrigin;
        @Bind(R.id.destination)
        TextView mDestination;
    }

    /**
     * Adds the notification text, price estimate and driver-position entry to the driver fields;
     * newView creates exactly this type, which is what bindView casts the tag to.
     */
    public class TaxiCardHolder extends DrivingHolder {
        @Bind(R.id.location)
        public LinearLayout location;
        @Bind(R.id.rc_left)
        public ImageView mValvirel;
        @Bind(R.id.notify_content)
        TextView mContent;
        @Bind(R.id.price_estimate)
        TextView mPrice;
        @Bind(R.id.driver_pos)
        TextView mDriverPosition;
    }

    @Override
    public BaseViewHolder bindView(View view, int position, final TaxiCardMessageContent content,
                                   UIMessage message) {
        // Works only because newView set a TaxiCardHolder as the tag; a view inflated by another
        // provider would throw ClassCastException here.
        final TaxiCardHolder h = (TaxiCardHolder) view.getTag();

        BaseViewHolder.displayDriverImage(content.getAvatar(), h.mAvatar);
        h.mCarBrand.setText(content.getCarBrand());

        h.mContent.setText(content.getNotifyContent());
        // The listener is replaced on every bind, so a recycled view dials the number of the
        // message it currently shows.
        h.mPhoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + content.getDriverPhoneNo()));
                // The flag lets startActivity succeed even when mContext is not an Activity
                // context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        h.mPlate.setText(content.getLicencePlate());
        h.mRating.setRating(content.getRating());
        h.mPoint.setText(String.valueOf(content.getRating()));
        h.mOrigin.setText(content.getOrigin());
        h.mDestination.setText(content.getDestination());
        // The estimate is formatted into the estimate_price string resource using the view's
        // context rather than mContext.
        h.mPrice.setText(view.getContext().getString(R.string.estimate_price, content.getEstimate()));

        // Without both route ends, open the card's jump URL instead of the driver map
        if (TextUtils.isEmpty(content.getOrigin()) || TextUtils.isEmpty(content.getDestination())) {
            h.mDriverPosition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlLinkTextView.openUrl(v.getContext(), content.getJumpUrl());
                }
            });
        } else {
            h.mDriverPosition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order id is read when the click happens, not when the card is bound.
                    String orderId = content.getOrderId();
                    if (!TextUtils.isEmpty(orderId)) {
                        // The order detail is requested with the current user token; no error
                        // listener is passed, so only the success callback below can react.
                        SmartApi.peekInstance().getOrderDetail(
                            UserSession.getUserToken(),
                            orderId,
                            new Response.Listener<JsonOrderDetail>() {
                                @Override
                                public void onResponse(JsonOrderDetail detail) {
                                    // Error code 0 is treated as success; any other code shows the
                                    // server's error detail as a toast.
                                    if (detail.getErrorCode() == 0) {
                                        // The provider id is copied into the content before the
                                        // completion check, so it is updated even when the trip
                                        // has already ended.
                                        content.setTaxiType(detail.getProviderId());
                                        if (detail.travelCompleted()) {
                                            // Toasts are posted through the view so they run on
                                            // the view's thread, whichever thread delivers the
                                            // network response.
                                            h.mDriverPosition.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(mContext, R.string
                                                        .order_complete, Toast.LENGTH_SHORT)
                                                        .show();
                                                }
                                            });
                                        } else {
                                            // Only an unfinished trip opens the map, passing the
                                            // card content along.
                                            enterPosMap(content.getCardContent());
                                        }
                                    } else {
                                        final String errorDetail = detail.getErrorDetail();
                                        h.mDriverPosition.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(
                                                    mContext,
                                                    errorDetail,
                                                    Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            },
                            null);
                    } else {
                        // Without an order id no request is made; the user only sees this toast.
                        Toast.makeText(mContext, R.string.no_order_found, Toast
                            .LENGTH_SHORT).show();
                    }
                }
            });
        }
        return h;
    }

    /**
     * Opens the driver map with the card stored under the "driver" extra. If a
     * ConversationActivity is current, it launches through that activity's startFragmentActivity;
     * otherwise it starts from mContext with FLAG_ACTIVITY_NEW_TASK so a non-Activity context can
     * still launch it.
     */
    final void enterPosMap(JsonTaxiCard card) {
        Intent intent = new Intent(mContext, DriverTakingActivity.class);
        intent.putExtra("driver", card);
        ConversationActivity conv = (ConversationActivity) ConversationActivity
            .getCurrentActivity();
        if (conv != null) {
            conv.startFragmentActivity(intent);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    @Override
    public Spannable getContentSummary(TaxiCardMessageContent data) {
        // Taxi cards supply no summary text; callers receive null.
        return null;
    }

    @Override
    public void onItemClick(View view, int position, TaxiCardMessageContent content,
                            UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, TaxiCardMessageContent content, UIMessage message) {

    }

    @Override
    public View newView(Context context) {
        // Inflated with no parent, so layout params from a parent are not applied at this point.
        View taxiView = LayoutInflater.from(context).inflate(R.layout.layout_card_taxi, null, false);
        TaxiCardHolder h = new TaxiCardHolder();
        ButterKnife.bind(h, taxiView);
        taxiView.setTag(h);
        return taxiView;
    }
}
