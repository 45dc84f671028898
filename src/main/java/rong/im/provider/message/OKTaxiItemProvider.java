/*
 * Draws CarItemMessageContent messages as an interactive taxi booking card. newView binds an
 * OKTaxiHolder and wraps it in a TaxiLocationCallback, which becomes the view tag. Click listeners
 * receive that callback. bindView writes the current content into the callback, fills origin,
 * destination, time and price, and then either fills the car choices or asks the API for the
 * city's cars. Later location, destination and time results arrive through the callback and update
 * both content and views. Once the content reports all ride info is ready, requestPrePrice asks
 * SmartApiClient for a price estimate. The callback's content is set only by bindView, so it must
 * run before those results can reach the message.
 */
package rong.im.provider.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvirel.app.smartapi.SmartApiClient;
import com.valvirel.app.smartapi.json.JsonBase;
import com.valvirel.app.smartapi.json.JsonTaxiItem;
import com.valvirel.genius.R;
import com.valvirel.genius.util.UserPrefs;

import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;

import rong.im.RongConnectionManager;
import rong.im.common.CarItemMessageContent;
import rong.im.model.MessageRegistration;
import rong.im.model.UIMessage;
import rong.im.provider.holder.BaseViewHolder;
import rong.im.provider.location.LocationCallback;
import rong.im.provider.location.LocationSender;

/**
 * Message provider to show taxi info
 */
@MessageRegistration(value = CarItemMessageContent.class)
public final class OKTaxiItemProvider extends MessageProvider.BaseMessageProvider {
    /**
     * the location sender
     */
    LocationSender callback;
    Drawable selectedIndicator;

    /**
     * Set callback to send location message
     *
     * @param callback location message sender
     */
    public void setCallback(LocationSender callback) {
        this.callback = callback;
    }

    @Override
    public View newView(Context context) {
        View view = View.inflate(context, R.layout.layout_ok_taxi, null);
        OKTaxiHolder holder = new OKTaxiHolder(view);
        ButterKnife.bind(holder, view);
        // The tag is the callback, not the holder. bindView reaches the holder through it, and
        // each view keeps one callback whose content changes with every bind.
        TaxiLocationCallback taxiCallback = new TaxiLocationCallback(holder);
        view.setTag(taxiCallback);

        selectedIndicator = context.getResources().getDrawable(R.drawable.selected_indicator);
        // Listeners get the callback rather than the content, so they always act on whichever
        // message the view currently shows.
        holder.mOriginView.setOnClickListener(new EconCarClickListener(this, taxiCallback));
        holder.mDestinationView.setOnClickListener(new CarOriginClickListener(this, taxiCallback));
        holder.mRideTime.setOnClickListener(new OKTaxiItemClickListener(this, taxiCallback));
        holder.mGetLocation.setOnClickListener(new OKTaxiLocationClickListener(this, taxiCallback));

        // The same selector goes on all four buttons. bindCarOptions assumes the radio group has
        // exactly these four children.
        holder.mRadio1.setButtonDrawable(R.drawable.radiobutton_sel);
        holder.mRadio2.setButtonDrawable(R.drawable.radiobutton_sel);
        holder.mRadio3.setButtonDrawable(R.drawable.radiobutton_sel);
        holder.mRadio4.setButtonDrawable(R.drawable.radiobutton_sel);

        holder.mAvatar.setOnClickListener(new AiEventClickListener(this));

        return view;
    }

    @Override
    public BaseViewHolder bindView(View view, int position, MessageContent contentX, UIMessage message) {
        CarItemMessageContent content = (CarItemMessageContent) contentX;
        TaxiLocationCallback callback = (TaxiLocationCallback) view.getTag();
        // This is set before anything below runs, because onAddressResolved at the end and any
        // later location result write into this content.
        callback.content = content;
        OKTaxiHolder holder = callback.holder;
        holder.mOriginView.setText(content.getCarOrigin());
        holder.mDestinationView.setText(content.getDestination());
        // Alpha is reset on every bind so a reused view always starts fully opaque.
        holder.contentBlock.setAlpha(1.0f);

        // A ride time of zero or less means none was chosen, so the current-time label is shown
        // instead.
        if (content.getCarTime() <= 0) {
            // default
            holder.mRideTime.setText(R.string.cur_time);
        } else {
            holder.mRideTime.setText(content.getTimeLabel());
        }

        // Without an estimate the price shows the "￥--" placeholder and confirm stays disabled
        // until a price arrives.
        if (TextUtils.isEmpty(content.getEstimatePrice())) {
            holder.mPrice.setEnabled(false);
            holder.mPrice.setText("￥--");
            holder.mConfirm.setEnabled(false);
        } else {
            holder.mPrice.setEnabled(true);
            holder.mPrice.setText(view.getContext().getString(R.string.estimate_price, content.getEstimatePrice()));
            holder.mConfirm.setEnabled(true);
        }

        holder.mConfirm.setOnClickListener(new CallContext(this, content, holder, message));

        // Car options are bound directly when the city is unknown or its cars are already
        // loaded. Otherwise the known city is handled as a freshly resolved address.
        if (TextUtils.isEmpty(content.getCity()) ||
                TextUtils.isEmpty(content.getCityId()) ||
                    content.isModelLevelOk()) {
            bindCarOptions(holder, content);
        } else {
            // Routes the stored city through the same path a newly resolved address takes. Because
            // the models are not loaded yet, this sets the city and requests the supported cars.
            callback.onAddressResolved(content.getCityId(), content.getCity());
        }

        return holder;
    }

    @Override
    public Spannable buildSpannable(MessageContent model) {
        return null;
    }

    // Show the car level choices only while the presidential car is selected.
    static void syncRadioGroupVisibility(OKTaxiHolder holder) {
        if (holder.mPresidentialCar.isSelected()) {
            holder.mRadioGP.setVisibility(View.VISIBLE);
        } else {
            holder.mRadioGP.setVisibility(View.GONE);
        }
    }

    /**
     * Posting to the view's queue runs the refresh on the UI thread after the current work
     * finishes.
     */
    static void postViewRefresh(OKTaxiItemProvider provider, View view) {
        view.post(new ViewRefreshRunnable(provider, view));
    }

    // Request the estimated price once all ride info is ready.
    static void requestPrePrice(OKTaxiItemProvider provider, CarItemMessageContent content, OKTaxiHolder holder) {
        // Nothing is sent until the content reports all ride info is ready. The request sends the
        // token, city id, model, level, both coordinate pairs and departure. A result goes to
        // PriceCallback and an error goes to ConfirmErrorCallback, both tied to this holder.
        if (content.isInfoReady()) {
            SmartApiClient.getInstanceOrNull().getPrePrice(UserPrefs.getToken(),
                    content.getCityId(), content.getModel(), content.getLevel(),
                    content.getmOLat(), content.getmOLng(), content.getmDLat(), content.getmDLng(), content.getDepature(),
                    new PriceCallback(provider, content, holder),
                    new ConfirmErrorCallback(provider, holder));
        }
    }

    /**
     * Fills the special-car radio buttons and selects a default car type. The econ car, when
     * present, is selected over the presidential option.
     */
    void bindCarOptions(OKTaxiHolder holder, final CarItemMessageContent content) {
        if (content.getSpecialCount() == 0) {
            holder.mPresidentialCar.setVisibility(View.GONE);
        } else {
            holder.mPresidentialCar.setVisibility(View.VISIBLE);
            holder.mPresidentialCar.setOnClickListener(new PresidentialCarClickListener(this, holder, content));
            // The listener is removed before clearCheck and setChecked, so the preset checks below
            // do not fire CarLevelCheckedListener; it is re-attached afterwards.
            holder.mRadioGP.setOnCheckedChangeListener(null);
            holder.mRadioGP.clearCheck();
            final ArrayList<JsonTaxiItem> models = content.getSpecialCars();
            // Requires the special count to be at most 4, the number of buttons, and at most the
            // size of the list. For example, 2 special cars fill radio1 and radio2 and hide radio3
            // and radio4.
            int i = 0;
            for (; i < content.getSpecialCount(); i++) {
                JsonTaxiItem car = models.get(i);
                RadioButton item = (RadioButton)holder.mRadioGP.getChildAt(i);
                item.setText(" " + car.name);
                // A car with is_default "1" is pre-checked and its level is stored on the
                // presidential tag. If several are marked, the last one wins.
                if (TextUtils.equals("1", car.is_default)) {
                    item.setChecked(true);
                    holder.mPresidentialCar.setTag(car.car_level);
                }
                item.setTag(car.car_level);
                item.setVisibility(View.VISIBLE);
            }
            // Hide the rest if necessary.
            for (; i < 4; i++) {
                holder.mRadioGP.getChildAt(i).setVisibility(View.GONE);
            }
            holder.mRadioGP.setOnCheckedChangeListener(new CarLevelCheckedListener(this, content, holder));
            holder.mPresidentialCar.setSelected(false);
        }

        // With an econ car, the normal option is selected and its level is written into the
        // content. Otherwise the presidential option is chosen only when visible, using model
        // "201" and the default level from its tag. When neither option exists, nothing is
        // selected.
        if (content.getEconCar() != null) {
            holder.mNormalCar.setVisibility(View.VISIBLE);
            holder.mNormalCar.setSelected(true);
            content.setCarLevel(content.getEconCar().car_level);
            holder.mNormalCar.setOnClickListener(new NormalCarClickListener(this, holder, content));
        } else {
            holder.mNormalCar.setVisibility(View.GONE);
            if (holder.mPresidentialCar.getVisibility() == View.VISIBLE) {
                content.setModel("201");
                content.setCarLevel((String)holder.mPresidentialCar.getTag());
                holder.mPresidentialCar.setSelected(true);
            }
        }
    }

    /**
     * An error code of 0 refreshes the item at that position through RongConnectionManager. Any
     * other code posts an ErrorToast on the view's queue.
     */
    public void notifyResult(View view, int position, JsonBase result) {
        if (result.getErrorCode() == 0) {
            RongConnectionManager.getInstance().notifyItemChanged(new int[]{position});
        } else {
            view.post(new ErrorToast(this, view, result));
        }
    }

    class OKTaxiHolder extends BaseViewHolder {
        @BindView(R.id.origin)
        TextView mOriginView;
        @BindView(R.id.destination)
        TextView mDestinationView;
        @BindView(R.id.ic_location)
        TextView mGetLocation;
        @BindView(R.id.ride_time)
        TextView mRideTime;
        @BindView(R.id.confirm)
        TextView mConfirm;
        @BindView(R.id.rc_left)
        ImageView mAvatar;
        @BindView(R.id.radio_gp)
        RadioGroup mRadioGP;
        @BindView(R.id.radio1)
        RadioButton mRadio1;
        @BindView(R.id.radio2)
        RadioButton mRadio2;
        @BindView(R.id.radio3)
        RadioButton mRadio3;
        @BindView(R.id.radio4)
        RadioButton mRadio4;
        @BindView(R.id.estimate_price)
        TextView mPrice;
        @BindView(R.id.presidential_car)
        TextView mPresidentialCar;
        @BindView(R.id.normal_car)
        TextView mNormalCar;

        public OKTaxiHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives location, time and address results for one card view. The holder is fixed for the
     * view's lifetime, while content is replaced by every bindView and may be null before the
     * first bind.
     */
    final class TaxiLocationCallback implements LocationCallback {
        OKTaxiHolder holder;
        CarItemMessageContent content;

        public TaxiLocationCallback(OKTaxiHolder holder) {
            this.holder = holder;
            // A null holder fails construction, so every method can use holder without checking
            // it.
            if (holder == null) {
                throw new IllegalArgumentException();
            }
        }

        @Override
        public void onLocationSent(String location, double latitude, double longitude) {
            if (content != null) {
                content.setCarOrigin(location, latitude, longitude);
            }
            if (holder.mOriginView != null) {
                holder.mOriginView.setText(location);
            }

            requestPrePrice(OKTaxiItemProvider.this, content, holder);
        }

        @Override
        public void onTimeReported(String dateString, long timeStamp) {
            if (content != null) {
                content.setRideTime(timeStamp, dateString);
            }
            if (holder.mRideTime != null) {
                holder.mRideTime.setText(dateString);
            }
        }

        @Override
        public void onAddressResolved(String code, String city) {
            if (content != null) {
                if (!content.isModelLevelOk() || !TextUtils.equals(content.getCityId(), code)) {
                    // Set the content first
                    content.setCity(code, city);
                    // Call API to get current models.
                    SmartApiClient.getInstanceOrNull().getSupportedCars(city,
                        new OKTaxiCarCallback(this), new OKTaxiCarErrorCallback(this));
                }
            }
        }

        @Override
        public void onLocationUpdated(String location, double latitude, double longitude) {
            if (content != null) {
                content.setDestination(location, latitude, longitude);
            }
            if (holder.mDestinationView != null) {
                holder.mDestinationView.setText(location);
            }

            requestPrePrice(OKTaxiItemProvider.this, content, holder);
        }
    }
}
