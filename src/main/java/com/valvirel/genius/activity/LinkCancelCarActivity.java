/*
 * Shows a map for an order and lets the user cancel it in a way that depends on the provider: a
 * sheet of three cancel choices, a yes/no dialog, or an immediate cancel request. Every clickable
 * view routes to onClick, which switches on the view id and, for the cancel button, on providerId.
 * Each cancel request passes the session token, the order id and a fee to cancelDidiOrder, along
 * with a listener that handles the outcome. The map view receives the activity's lifecycle calls.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.genius.R;
import com.valvirel.genius.animation.ViewAnimator;
import com.valvirel.genius.anim.slide.SlideInUpAnimator;
import com.valvirel.genius.hash.UserSession;

public class LinkCancelCarActivity extends Activity implements View.OnClickListener{

    @Bind(R.id.map_back) ImageView back;
    /**
     * ButterKnife.bind in onCreate replaces the null initializer.
     */
    @Bind(R.id.map) MapView mMapView = null;
    @Bind(R.id.order_cancel) TextView order_cancel;
    @Bind(R.id.cancel_car_btns) LinearLayout mCancelBtns;
    @Bind(R.id.cancel_car_fst) TextView cancel1st;
    @Bind(R.id.cancel_car_snd) TextView cancel2nd;
    @Bind(R.id.cancel_car_trd) TextView cancel3rd;
    @Bind(R.id.cancel_car_page) RelativeLayout mCancelLayout;

    private String providerId;
    String orderId;
    String token;
    Context context;
    SmartApi apiClient;

    private BaiduMap baiduMap;

    String orderBaseUrl = SmartApi.hybridIndexUrl + "#/app/order/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which the next line calls.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_linkcancelcar);
        // Binding must follow setContentView so the ids exist; the binder throws if any view is
        // missing.
        ButterKnife.bind(this);
        context = this;
        apiClient = SmartApi.peekInstance();

        cancel1st.setOnClickListener(this);
        cancel2nd.setOnClickListener(this);
        cancel3rd.setOnClickListener(this);
        order_cancel.setOnClickListener(this);
        back.setOnClickListener(this);
        mCancelLayout.setOnClickListener(this);

        Intent intent = getIntent();

        providerId = intent.getStringExtra("providerId");
        orderId = intent.getStringExtra("orderId");
        // Both extras must be present, since split is called on them directly; each value is split
        // on commas.
        String[] origin = intent.getStringExtra("origin").split(",");
        String[] destination = intent.getStringExtra("destination").split(",");

        token = UserSession.getUserToken();
        baiduMap = mMapView.getMap();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.order_cancel:
                // A null providerId makes the string switch throw; values other than "1", "3" and
                // "12" do nothing.
                switch (providerId){
                    case "1":
                        LinearLayout mCancelBtns = this.mCancelBtns;
                        // The overlay becomes visible first so the buttons inside it can slide up
                        // over 300 ms.
                        mCancelLayout.setVisibility(View.VISIBLE);
                        ViewAnimator
                                .with(new SlideInUpAnimator())
                                .setDuration(300L)
                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                .target(mCancelBtns);
                        break;
                    case "3":
                        new AlertDialog.Builder(context).setTitle("提示")
                                .setMessage("是否取消用车")
                                .setPositiveButton("是", new LinkCancelCarConfirmDialogListener(this))
                                .setNegativeButton("否", new LinkCancelCarDismissDialogListener(this))
                                .show();
                        break;
                    case "12":
                        cancelOrder();
                        break;
                }
                break;
            case R.id.cancel_car_fst:
                // The first two choices both send fee 0 and differ only in the listener that
                // handles the response.
                apiClient.cancelDidiOrder(token, orderId, 0, new LinkCancelCarRecallResponseListener(this));
                break;
            case R.id.cancel_car_snd:
                apiClient.cancelDidiOrder(token, orderId, 0, new LinkCancelCarRebookResponseListener(this));
                break;
            case R.id.cancel_car_trd:
                cancelOrder();
                break;
            case R.id.cancel_car_page:
                // Tapping the overlay itself, rather than a button on it, hides it again.
                mCancelLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void cancelOrder() {
        apiClient.cancelDidiOrder(token, orderId, 0, new LinkCancelCarCostResponseListener(this));
    }

    @Override
    protected void onDestroy() {
        // MapView receives the activity's destroy, pause and resume calls so its rendering follows
        // the activity.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    // Asks before cancelling when a fee has already been charged
    void confirmCancel(int fee) {
        // A fee of 5 opens the confirmation dialog and hands the fee to its positive listener. A
        // fee of 0 or less skips the dialog and cancels at once with that value.
        if (fee > 0) {
            new AlertDialog.Builder(context).setTitle("提示")
                    .setMessage("已产生费用,是否取消订单")
                    .setPositiveButton("是", new LinkCancelCarCostDialogListener(this, fee))
                    .setNegativeButton("否", new LinkCancelCarExitDialogListener(this))
                    .show();
        } else {
            apiClient.cancelDidiOrder(token, orderId, fee, new LinkCancelCarSuccessResponseListener(this));
        }
    }
}
