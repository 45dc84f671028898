/*
 * Shows a chat message that works as a taxi booking form and turns the user's choices into a
 * booked ride. newView inflates the form for a row view, binds an OKTaxiHolder and stores a
 * PickListener as the view's tag. bindView later reads that listener back, points it at the row's
 * current CarItemMessageContent and fills in the form. Taps on origin, destination, time and map
 * go to the OKTaxiAction, which reports choices back through the PickListener; each choice is
 * written into the content and may start a price request through getPrePrice. Confirm books the
 * ride through SmartApi, and a successful booking fades the row out and deletes its message.
 */
package io.rong.im.provider.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nineoldandroids.animation.Animator;
import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.app.smartapi.json.JsonBase;
import com.valvirel.app.smartapi.json.JsonPrePrice;
import com.valvirel.app.smartapi.json.JsonSupportCar;
import com.valvirel.app.smartapi.json.JsonTaxiItem;
import com.valvirel.genius.R;
import com.valvirel.genius.animation.ViewAnimator;
import com.valvirel.genius.anim.fade.FadeOutAnimator;
import com.valvirel.genius.fragment.MessageInputFragment;
import com.valvirel.genius.hash.UserSession;

import io.rong.im.RcIM;
import io.rong.im.common.extra.CarItemMessageContent;
import io.rong.im.model.ProviderTag;
import io.rong.im.model.UIMessage;
import io.rong.im.provider.OKTaxiAction;
import io.rong.im.provider.holder.BaseViewHolder;

import java.util.ArrayList;

@ProviderTag(messageContent = CarItemMessageContent.class)
public class OKTaxiItemProvider extends IContainerItemProvider.MessageProvider<CarItemMessageContent> {
    /**
     * Views of one form row, filled by ButterKnife.bind in newView. initCarType reaches the level
     * buttons by child index of mRadioGP rather than through the mRadio fields.
     */
    class OKTaxiHolder extends BaseViewHolder {
        @Bind(R.id.origin)
        TextView mOriginView;
        @Bind(R.id.ic_location)
        TextView mGetLocation;
        @Bind(R.id.destination)
        TextView mDestinationView;
        @Bind(R.id.ride_time)
        TextView mRideTime;

        @Bind(R.id.normal_car)
        TextView mNormalCar;
        @Bind(R.id.presidential_car)
        TextView mPresidentialCar;
        @Bind(R.id.radio_gp)
        RadioGroup mRadioGP;
        @Bind(R.id.radio1)
        RadioButton mRadio1;
        @Bind(R.id.radio2)
        RadioButton mRadio2;
        @Bind(R.id.radio3)
        RadioButton mRadio3;
        @Bind(R.id.radio4)
        RadioButton mRadio4;

        @Bind(R.id.estimate_price)
        TextView mPrice;
        @Bind(R.id.confirm)
        TextView mConfirm;
    }

    /**
     * Drawn below whichever car type, economy or special, is selected. newView reloads it on each
     * call, and every row of this provider shares the one instance.
     */
    Drawable mSelectedIndicator;

    /**
     * Until this is called, mOKAction stays null and the origin, destination, time and map taps do
     * nothing.
     */
    public void setTaxiAction(OKTaxiAction taxiAction) {
        mOKAction = taxiAction;
    }

    @Override
    public View newView(Context context) {
        // Runs once per row view, but the view is reused for other messages. So anything tied to
        // one message lives in the PickListener's mContent, which bindView replaces, and is not
        // captured here.
        View view = View.inflate(context, R.layout.layout_ok_taxi, null);
        final OKTaxiHolder holder = new OKTaxiHolder();
        ButterKnife.bind(holder, view);
        // The listener is both the callback handed to OKTaxiAction and the link from view to
        // holder. bindView casts the tag back to PickListener, so the tag must not be replaced.
        final PickListener listener = new PickListener(holder);
        view.setTag(listener);

        mSelectedIndicator = context.getResources().getDrawable(R.drawable.selected_indicator);

        holder.mOriginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOKAction != null) {
                    // A city goes to pickOrigin only when an economy car is loaded for the
                    // content; otherwise an empty string is passed. The flag tells the action
                    // whether a destination is already set.
                    String city = listener.mContent.getEconCar() != null ? listener.mContent.getCity() : "";

                    boolean hasDestination = !TextUtils.isEmpty(listener.mContent.getDestination());
                    mOKAction.pickOrigin(city, hasDestination, listener);
                }
            }
        });

        holder.mDestinationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOKAction != null) {
                    // Mirrors the origin handler, with the flag reporting whether an origin is
                    // already filled in.
                    String city = listener.mContent.getEconCar() != null ? listener.mContent.getCity() : "";
                    boolean hasOrigin = !TextUtils.isEmpty(listener.mContent.getCarOrigin());
                    mOKAction.pickDestination(city, hasOrigin, listener);
                }
            }
        });
        holder.mRideTime.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOKAction != null) {
                            mOKAction.pickTime(listener);
                        }
                    }
                });
        holder.mGetLocation.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String city = "";
                        double lat, lng;
                        // With content bound, the map opens at the content's stored origin
                        // coordinates and city. Before any bind, it falls back to the user's
                        // session location and an empty city.
                        if (listener.mContent != null) {
                            city = listener.mContent.getCity();
                            lat = listener.mContent.getmOLat();
                            lng = listener.mContent.getmOLng();
                        } else {
                            lat = UserSession.getLatitude();
                            lng = UserSession.getLongitude();
                        }
                        if (mOKAction != null) {
                            mOKAction.pickOriginInMap(city, lat, lng, listener);
                        }
                    }
                });
        // All four buttons get the same selector; later binds change only their text, tags,
        // checked state and visibility.
        holder.mRadio1.setButtonDrawable(R.drawable.radiobutton_sel);
        holder.mRadio2.setButtonDrawable(R.drawable.radiobutton_sel);
        holder.mRadio3.setButtonDrawable(R.drawable.radiobutton_sel);
        holder.mRadio4.setButtonDrawable(R.drawable.radiobutton_sel);
        return view;
    }

    /**
     * Called for each display of a message, often on a recycled view. It rebinds the PickListener
     * first, because every handler set up in newView reads listener.mContent.
     */
    @Override
    public BaseViewHolder bindView(final View v, int position, final CarItemMessageContent content, final UIMessage message) {
        PickListener pickListener = (PickListener) v.getTag();
        pickListener.setMessageContent(content);

        final OKTaxiHolder mViewHolder = pickListener.mViewHolder;

        mViewHolder.mOriginView.setText(content.getCarOrigin());
        mViewHolder.mDestinationView.setText(content.getDestination());
        // contentBlock is the view the confirm replies pass to delMessage to fade out, so a reused
        // row gets full opacity back here.
        mViewHolder.contentBlock.setAlpha(1);

        // A ride time of zero or less means an immediate ride and shows the current-time label.
        // Positive values are epoch seconds, as the confirm check compares them with
        // System.currentTimeMillis() / 1000.
        if (content.getCarTime() <= 0) {
            mViewHolder.mRideTime.setText(R.string.cur_time);
        } else {
            mViewHolder.mRideTime.setText(content.getTimeLabel());
        }

        // With no estimate yet, booking is blocked: the price shows a placeholder and confirm
        // stays disabled until getPrePrice stores a non-empty price.
        if (TextUtils.isEmpty(content.getEstimatePrice())) {
            mViewHolder.mPrice.setEnabled(false);
            mViewHolder.mPrice.setText("￥--");
            mViewHolder.mConfirm.setEnabled(false);
        } else {
            mViewHolder.mPrice.setEnabled(true);
            mViewHolder.mPrice.setText(v.getContext().getString(R.string.estimate_price, content.getEstimatePrice()));
            mViewHolder.mConfirm.setEnabled(true);
        }

        // A new listener is made on each bind, so a tap uses this bind's content and message id
        // and not those of a message shown earlier in the same row.
        mViewHolder.mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A scheduled ride must start at least 30 minutes (1800 s) from now. Example: with
                // now = 1,000,000 s and carTime = 1,001,000, 1,001,000 < 1,001,800, so the toast
                // shows and no order is sent. carTime 0 skips the check.
                if (content.getCarTime() > 0 && content.getCarTime() < System.currentTimeMillis() / 1000 + 1800) {
                    Toast.makeText(mViewHolder.mConfirm.getContext(), R.string.half_hour_limit, Toast.LENGTH_SHORT).show();
                } else {
                    // Off until the order's answer comes, so a second tap books no second car.
                    mViewHolder.mConfirm.setEnabled(false);
                    // isFakeOrder picks createFakeOrder over createDidiOrder. Both calls take the
                    // same fields and handle the reply the same way.
                    if (content.isFakeOrder()) {
                        SmartApi.peekInstance().createFakeOrder(UserSession.getUserToken(), UserSession.getUserPhoneNo(),
                                content.getCityId(), content.getModel(), content.getLevel(),
                                content.getCarOrigin(), content.getOriginPos(),
                                content.getDestination(), content.getDestinationPos(),
                                content.getDepature(), new Response.Listener<JsonBase>() {
                                    @Override
                                    public void onResponse(JsonBase clockBase) {
                                        // Error code 0 means the order was made, so confirm stays
                                        // off while the row fades away. Any other code turns it
                                        // back on for another try, and delMessage toasts the error
                                        // detail.
                                        mViewHolder.mConfirm.setEnabled(clockBase.getErrorCode() != 0);
                                        delMessage(mViewHolder.contentBlock, message.getMessageId(), clockBase);
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError volleyError) {
                                        // A transport failure leaves no order, so confirm comes
                                        // back on and a network toast is posted.
                                        mViewHolder.mConfirm.setEnabled(true);
                                        networkError(mViewHolder.contentBlock);
                                    }
                                });
                    } else {
                        SmartApi.peekInstance().createDidiOrder(UserSession.getUserToken(), UserSession.getUserPhoneNo(),
                                content.getCityId(), content.getModel(), content.getLevel(),
                                content.getCarOrigin(), content.getOriginPos(),
                                content.getDestination(), content.getDestinationPos(),
                                content.getDepature(), new Response.Listener<JsonBase>() {
                                    @Override
                                    public void onResponse(JsonBase clockBase) {
                                        // Same reply handling as the fake-order branch.
                                        mViewHolder.mConfirm.setEnabled(clockBase.getErrorCode() != 0);
                                        delMessage(mViewHolder.contentBlock, message.getMessageId(), clockBase);
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError volleyError) {
                                        mViewHolder.mConfirm.setEnabled(true);
                                        networkError(mViewHolder.contentBlock);
                                    }
                                });
                    }
                }
            }
        });

        // 已知城市但尚未加载车型时，重新获取支持的车型
        if (!TextUtils.isEmpty(content.getCity()) && !TextUtils.isEmpty(content.getCityId())
                && !content.isModelLevelOk()) {
            // onPickCity checks isModelLevelOk itself, so with the same city id it still fetches.
            // initCarType then runs from the reply, not now.
            pickListener.onPickCity(content.getCityId(), content.getCity());
        } else {
            // Car types are already known, so the row is drawn from the content at once. This also
            // resets the selection to economy whenever an economy car exists.
            initCarType(mViewHolder, content);
        }
        return mViewHolder;
    }

    @Override
    public Spannable getContentSummary(CarItemMessageContent data) {
        // Returns null, so this content type builds no summary text.
        return null;
    }

    @Override
    public void onItemClick(View view, int position, CarItemMessageContent content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, CarItemMessageContent content, UIMessage message) {

    }

    /**
     * The radio row of special levels is shown only while the special car is the selected type.
     * Both type click handlers call this after changing the selection.
     */
    final void setCarTypeLine(OKTaxiHolder holder) {
        if (holder.mPresidentialCar.isSelected()) {
            // 显示直选车
            holder.mRadioGP.setVisibility(View.VISIBLE);
        } else {
            // 隐藏直选车
            holder.mRadioGP.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the car type row from content. The special car and its level buttons appear only
     * when getSpecialCount is above zero, and economy only when getEconCar is non-null. It also
     * writes the starting model and level back into content, which getPrePrice later sends.
     */
    final void initCarType(final OKTaxiHolder holder, final CarItemMessageContent content) {
        if (content.getSpecialCount() == 0) {
            holder.mPresidentialCar.setVisibility(View.GONE);
        } else {
            holder.mPresidentialCar.setVisibility(View.VISIBLE);
            holder.mPresidentialCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the type already selected changes nothing and sends no price
                    // request, though setCarTypeLine still runs.
                    if (!v.isSelected()) {
                        v.setSelected(true);
                        holder.mNormalCar.setSelected(false);

                        holder.mNormalCar.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        holder.mPresidentialCar.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mSelectedIndicator);

                        // Model 201 goes with the level held in mPresidentialCar's tag, which the
                        // default level or the last radio choice put there.
                        content.setModel("201");
                        content.setCarLevel((String) holder.mPresidentialCar.getTag());

                        // 更新价格
                        getPrePrice(content, holder);
                    }

                    setCarTypeLine(holder);
                }
            });

            // The listener is removed before clearCheck and the refill, so these programmatic
            // checks neither request a price nor overwrite content's level. It is attached again
            // once the buttons are ready.
            holder.mRadioGP.setOnCheckedChangeListener(null);
            holder.mRadioGP.clearCheck();
            int index = 0;
            ArrayList<JsonTaxiItem> specialLevels = content.getSpecialCars();
            // 刷新新数据
            for (; index < content.getSpecialCount(); ++index) {
                JsonTaxiItem taxiItem = specialLevels.get(index);
                // Buttons are reached by child index and cast, so each index below getSpecialCount
                // must be a RadioButton child of the group.
                RadioButton btn = (RadioButton) holder.mRadioGP.getChildAt(index);
                btn.setText(" " + taxiItem.name);
                // An item whose is_default is "1" starts checked and puts its level on
                // mPresidentialCar. With no default, the tag keeps whatever it held before.
                if (TextUtils.equals("1", taxiItem.is_default)) {
                    btn.setChecked(true);
                    holder.mPresidentialCar.setTag(taxiItem.car_level);
                }
                btn.setTag(taxiItem.car_level);
                btn.setVisibility(View.VISIBLE);
            }

            // 隐藏不显示车型
            for (; index < 4; ++index) {
                // Hides the remaining children up to index 3, so buttons left from a row that
                // showed more levels do not stay visible.
                holder.mRadioGP.getChildAt(index).setVisibility(View.GONE);
            }

            holder.mRadioGP.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // checkedId may match no child, for example -1 after a clear; then the lookup
                    // gives null and nothing changes.
                    RadioButton btn = (RadioButton) group.findViewById(checkedId);
                    if (btn != null) {
                        String level = (String) btn.getTag();
                        content.setCarLevel(level);
                        holder.mPresidentialCar.setTag(level);
                        getPrePrice(content, holder);
                    }
                }
            });

            // The special type starts unselected; the branch below decides which type is active.
            holder.mPresidentialCar.setSelected(false);
        }

        if (content.getEconCar() != null) {
            holder.mNormalCar.setVisibility(View.VISIBLE);
            // Economy starts selected whenever it exists, replacing any model and level chosen
            // earlier for this content.
            holder.mNormalCar.setSelected(true);
            // Content takes ECON_MODEL and the level from getEconCar(), so a later price uses
            // economy.
            content.setModel(CarItemMessageContent.ECON_MODEL);
            content.setCarLevel(content.getEconCar().car_level);

            holder.mNormalCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!v.isSelected()) {
                        v.setSelected(true);
                        holder.mPresidentialCar.setSelected(false);

                        holder.mNormalCar.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mSelectedIndicator);
                        holder.mPresidentialCar.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                        // The tap handler writes model "301" and level "600" as literals rather
                        // than values read from getEconCar().
                        content.setModel("301");
                        content.setCarLevel("600");

                        // 更新价格
                        getPrePrice(content, holder);
                    }

                    setCarTypeLine(holder);
                }
            });
        } else {
            holder.mNormalCar.setVisibility(View.GONE);
            // Without economy, the special car is the only choice: when it is shown, it is
            // selected and its model and level go into content. With neither type, content's model
            // and level are left unchanged.
            if (holder.mPresidentialCar.getVisibility() == View.VISIBLE) {
                // 选择直选车
                content.setModel("201");
                content.setCarLevel((String) holder.mPresidentialCar.getTag());
                holder.mPresidentialCar.setSelected(true);
            }
        }
    }

    /**
     * Picker callback, one per row view, linking a fixed holder to whichever content is currently
     * bound.
     */
    class PickListener implements MessageInputFragment.PickListener {
        OKTaxiHolder mViewHolder;
        CarItemMessageContent mContent;

        public PickListener(OKTaxiHolder mViewHolder) {
            this.mViewHolder = mViewHolder;
            // A null holder is rejected at construction, so the methods below use mViewHolder
            // without checks.
            if (this.mViewHolder == null) {
                throw new IllegalArgumentException();
            }
        }

        @Override
        public void onPickCity(final String city_id, final String city) {
            // Acts only when content is bound and either its car list is not loaded or the city id
            // changed. So picking the same city again for loaded content sends no request.
            if (mContent != null && (!mContent.isModelLevelOk()
                    || !TextUtils.equals(mContent.getCityId(), city_id))) {
                mContent.setCity(city_id, city);
                // The content is captured because the row may be bound to another message before
                // the reply arrives.
                final CarItemMessageContent requested = mContent;

                // 刷新支持的车型
                SmartApi.peekInstance().getSupportCars(city, new Response.Listener<JsonSupportCar>() {
                    @Override
                    public void onResponse(JsonSupportCar jsonSupportCar) {
                        // A reply with null data changes nothing. Economy is set to the entry
                        // under key "600", which is null when that key is absent, and each part is
                        // replaced only when its section is present.
                        if (jsonSupportCar.data != null) {
                            if (jsonSupportCar.data.mEconomical != null && jsonSupportCar.data.mEconomical.require_level != null) {
                                requested.setEconCar(jsonSupportCar.data.mEconomical.require_level.get("600"));
                            }

                            if (jsonSupportCar.data.mSpecial != null) {
                                requested.setSpecialCars(jsonSupportCar.data.mSpecial.getTaxiLevels());
                            }

                            // The cars go to the content that asked for them; the view shows them
                            // only while that content is still bound to it.
                            if (requested == mContent) {
                                // initCarType is called only while the content that asked is still
                                // bound.
                                initCarType(mViewHolder, requested);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    // Failures are dropped, and the content keeps its previous car types.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
            }
        }

        /**
         * Called by bindView on every bind, before any handler can read mContent.
         */
        public void setMessageContent(CarItemMessageContent content) {
            mContent = content;
        }

        @Override
        public void onPickOrigin(String description, double lat, double lng) {
            if (mContent != null) {
                mContent.setCarOrigin(description, lat, lng);
            }
            if (mViewHolder.mOriginView != null) {
                mViewHolder.mOriginView.setText(description);
            }
            // Content is updated first, so getPrePrice sees the new point. The request is sent
            // only once isInfoReady reports the form complete.
            getPrePrice(mContent, mViewHolder);
        }

        @Override
        public void onPickDestination(String description, double lat, double lng) {
            if (mContent != null) {
                mContent.setDestination(description, lat, lng);
            }
            if (mViewHolder.mDestinationView != null) {
                mViewHolder.mDestinationView.setText(description);
            }
            getPrePrice(mContent, mViewHolder);
        }

        /**
         * Stores the time and its label but requests no new price.
         */
        @Override
        public void onPickTime(String time_of_label, long timestemp) {
            if (mContent != null) {
                mContent.setRideTime(timestemp, time_of_label);
            }
            if (mViewHolder.mRideTime != null) {
                mViewHolder.mRideTime.setText(time_of_label);
            }
        }
    }

    /**
     * Asks for a price only when isInfoReady holds, sending city, model, level, both coordinate
     * pairs and departure. A non-empty price is stored on content, so bindView shows it again
     * after recycling, and it enables price and confirm. An empty one leaves the row unchanged.
     */
    final void getPrePrice(final CarItemMessageContent content, final OKTaxiHolder holder) {
        if (content.isInfoReady()) {
            SmartApi.peekInstance().getPrePrice(UserSession.getUserToken(), content.getCityId(), content.getModel(), content.getLevel(),
                    content.getmOLat(), content.getmOLng(), content.getmDLat(), content.getmDLng(),
                    content.getDepature(), new Response.Listener<JsonPrePrice>() {
                        @Override
                        public void onResponse(JsonPrePrice jsonPrePrice) {
                            String estimatePrice = jsonPrePrice.getPrice();
                            if (!TextUtils.isEmpty(estimatePrice)) {
                                content.setEstimatePrice(estimatePrice);
                                holder.mPrice.setText(holder.mPrice.getContext().getString(R.string.estimate_price, estimatePrice));
                                holder.mPrice.setEnabled(true);
                                holder.mConfirm.setEnabled(true);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            // A failed request posts a toast through the confirm view and leaves
                            // the old price and button state.
                            networkError(holder.mConfirm);
                        }
                    });
        }
    }

    /**
     * Error code 0 fades view out and deletes the message from RcIM only when the animation ends.
     * Any other code toasts the reply's error detail. Both paths are posted to the view's message
     * queue.
     */
    public void delMessage(final View view, final int messageId, final JsonBase clockBase) {

        if (clockBase.getErrorCode() == 0) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    playFadeOut(view, new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // Deleting after the animation ends lets the fade finish before the
                            // message is removed.
                            RcIM.getInstance().deleteMessages(new int[]{messageId});
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                }
            });
        } else {
            view.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(view.getContext(), clockBase.getErrorDetail(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fades target over 400 ms with accelerate-decelerate easing; listener receives the start,
     * end, cancel and repeat events.
     */
    public void playFadeOut(View target, Animator.AnimatorListener listener) {
        ViewAnimator
                .with(new FadeOutAnimator())
                .setDuration(400)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .addListener(listener)
                .target(target);
    }

    /**
     * Posts the network-problem toast through the given view; any attached view of the row serves.
     */
    final void networkError(final View v) {
        v.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(v.getContext(), R.string.network_problem, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Set only by setTaxiAction and shared by every row this provider draws.
     */
    OKTaxiAction mOKAction;
}
