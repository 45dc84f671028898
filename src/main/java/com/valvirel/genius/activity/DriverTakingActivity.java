/*
 * Shows a taxi order on a Baidu map, first while the app waits for a driver and then while the
 * driver approaches. onCreate reads a JsonTaxiCard from the "driver" extra. With no driver phone
 * number it fills the order panel and polls order status; otherwise it fills the driver panel and
 * polls the driver's position. In both cases it queries once at once and posts message 2 or 1 to
 * DriverTakingHandler after pollDelayMs. The location client and the orientation sensor keep
 * myLocation and heading current for the my-location dot. The static helpers take the activity as
 * an argument and change its panels, markers, bearing state and cancel flow.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.genius.R;
import com.valvirel.genius.anim.slide.SlideInUpAnimator;
import com.valvirel.genius.animation.ViewAnimator;
import com.valvirel.genius.hash.UserSession;
import com.valvirel.genius.widget.FoldLinearLayout;
import com.valvirel.genius.widget.RatingStarView;

import io.rong.im.common.extra.JsonTaxiCard;
import io.rong.im.provider.holder.BaseViewHolder;

public class DriverTakingActivity extends Activity
    implements SensorEventListener,
    View.OnClickListener,
    BaiduMap.OnMapClickListener,
    BaiduMap.OnMapStatusChangeListener {
    public final class LocationReceiver implements BDLocationListener {
        /**
         * Runs for each fix from locationClient, requested every 1000 ms in onCreate. It writes
         * the fix, together with the latest compass heading, into the map's my-location layer.
         */
        @Override public final void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location == null || mapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(heading)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
            baiduMap.setMyLocationData(locData);
            // The fix is already in "bd09ll" coordinates, as set in onCreate. So myLocation can
            // centre the map directly, while server coordinates must go through toBaiduLatLng.
            myLocation = new LatLng(location.getLatitude(),
                location.getLongitude());
        }
    }
    /**
     * Registered with locationClient in onCreate; receives every location fix for this activity.
     */
    public LocationReceiver locationReceiver = new LocationReceiver();
    private MapView mapView = null;
    private LatLng myLocation;
    /**
     * Pickup-point marker, added in onCreate only when the driver extra is present. onClick checks
     * it for null before centring on it.
     */
    private Marker getOnMarker;
    /**
     * Car marker. onClick checks it and its position for null before centring the map on it.
     */
    Marker driverMarker;
    SmartApi smartApi;
    float bearingOffset;
    Context context;

    LinearLayout orderInfoLayout;
    FoldLinearLayout driverInfoLayout;

    public class OrderHolder {
        @Bind(R.id.origin) TextView mOrigin;
        @Bind(R.id.destination) TextView mDestination;
        @Bind(R.id.estimate_price) TextView mPrice;
        @Bind(R.id.order_cancel) TextView mCancelOrder;
    }

    /**
     * Views of the driver panel, bound against driverInfoLayout. They are filled by
     * bindDrivingInfo, both from onCreate and from showDriverInfo.
     */
    public static class DrivingHolder {
        @Bind(R.id.phone_call) ImageView mPhoneCall;
        @Bind(R.id.order_cancel) TextView mCancelOrder;
        @Bind(R.id.driver_avatar) ImageView mAvatar;
        @Bind(R.id.driver_rating) RatingStarView mRating;
        @Bind(R.id.car_brand) TextView mCarBrand;
        @Bind(R.id.rating_point) TextView mPoint;
        @Bind(R.id.licence_plate) TextView mPlate;
        @Bind(R.id.origin) TextView mOrigin;
        @Bind(R.id.destination) TextView mDestination;
    }

    RelativeLayout cancelCarPage;
    LinearLayout cancelCarButtons;
    BaiduMap baiduMap = null;
    private LocationClient locationClient; //定位相关
    private SensorManager sensorManager; //方向传感器
    private Sensor orientationSensor; //方向传感器
    private float lastAzimuth; //上次的角度
    private float heading; //当前角度
    TextView titleView;
    TextView driverTimeView; //预计到达时间view
    TextView driverLocView; //定位到司机位置
    String orderId;
    double originLatitude;
    double originLongitude;
    String userToken;
    String taxiType;
    String orderPageUrl = SmartApi.hybridIndexUrl + "#/app/order/";
    /**
     * Receives the delayed messages 1 (driver position) and 2 (order status) posted in onCreate.
     */
    Handler handler = new DriverTakingHandler(this);
    /**
     * Previous car position used by computeBearing. Each call overwrites it with the new point, so
     * the next bearing is measured from there.
     */
    double lastLatitude, lastLongitude;
    /**
     * Wait of 15000 ms, that is 15 s, between the immediate query in onCreate and the first
     * polling message.
     */
    int pollDelayMs = 15000;

    /**
     * Converts the point to Baidu coordinates and adds a non-draggable car icon at z-index 9.
     * Anchor 0.5, 0.5 centres the icon on the position. The Marker is returned to the caller; this
     * method stores it nowhere.
     */
    static Marker addCarMarker(DriverTakingActivity activity, double latitude, double longitude) {
        BitmapDescriptor carBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.car_loc);
        LatLng point = toBaiduLatLng(latitude, longitude);
        MarkerOptions option = new MarkerOptions().position(point).icon(carBitmap).zIndex(9).draggable(false)
            .anchor(0.5f, 0.5f);
        option.animateType(MarkerOptions.MarkerAnimateType.none);
        return (Marker) activity.baiduMap.addOverlay(option);
    }

    // Switches to the driver info once a driver has taken the order; false while nobody has
    static boolean showDriverInfo(DriverTakingActivity activity, JsonTaxiCard driver) {
        // Stays true unless the card has no driver phone number. In that case nothing on screen
        // changes and false is returned.
        boolean shown = true;
        if (!TextUtils.isEmpty(driver.DriverPhoneNo)) {
            activity.titleView.setText(activity.getResources().getString(R.string.coming_driver, driver.DriverName));
            DrivingHolder holder = new DrivingHolder();
            ButterKnife.bind(holder, activity.driverInfoLayout);
            activity.bindDrivingInfo(holder, driver);
            activity.orderInfoLayout.setVisibility(View.GONE);
            activity.driverInfoLayout.setVisibility(View.VISIBLE);
            // The map listeners are registered only once the driver panel is visible, because both
            // of them fold driverInfoLayout.
            activity.baiduMap.setOnMapClickListener(activity);
            activity.baiduMap.setOnMapStatusChangeListener(activity);
        } else {
            shown = false;
        }
        return shown;
    }

    // Bearing in degrees from the last known position to the given one; 6.367E06 is the earth radius in meters
    static float computeBearing(DriverTakingActivity activity, double latitude, double longitude) {
        // Flat-earth step: for example, from (30.000, 120.000) to (30.001, 120.000), north =
        // 0.001° in radians × 6.367E06 ≈ 111.1 m and east = 0, so atan2 gives 0°, due north. A
        // pure eastward move gives 90°. The east distance is shrunk by the cosine of the mid
        // latitude.
        double deltaLatitude = latitude - activity.lastLatitude;
        double deltaLongitude = longitude - activity.lastLongitude;
        double middleLatitude = (activity.lastLatitude + latitude) / 2.0;
        double north = toRadians(deltaLatitude) * 6.367E06;
        double east = toRadians(deltaLongitude) * 6.367E06 * Math.cos(toRadians(middleLatitude));
        // The new point is stored before returning, so each call measures from the previous one. A
        // repeated point gives atan2(0, 0) = 0 degrees.
        activity.lastLatitude = latitude;
        activity.lastLongitude = longitude;
        return (float) Math.toDegrees(Math.atan2(east, north));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android rejects window features requested after content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.acitivity_drivertaking);
        smartApi = SmartApi.peekInstance();
        userToken = UserSession.getUserToken();
        context = this;
        mapView = (MapView) findViewById(R.id.map);
        TextView relocation = (TextView) findViewById(R.id.my_loc);
        driverLocView = (TextView) findViewById(R.id.driver_loc);
        TextView getonDetail = (TextView) findViewById(R.id.geton_loc);
        titleView = (TextView) findViewById(R.id.main_title);
        driverTimeView = (TextView) findViewById(R.id.driver_time);
        ImageView backImg = (ImageView) findViewById(R.id.map_back);

        cancelCarPage = (RelativeLayout) findViewById(R.id.cancel_car_page);
        cancelCarPage.setOnClickListener(this);
        driverInfoLayout = (FoldLinearLayout) findViewById(R.id.driver_info);
        orderInfoLayout = (LinearLayout) findViewById(R.id.order_info);
        cancelCarButtons = (LinearLayout) findViewById(R.id.cancel_car_btns);
        TextView cancelCarFst = (TextView) findViewById(R.id.cancel_car_fst);
        TextView cancelCarSnd = (TextView) findViewById(R.id.cancel_car_snd);
        TextView cancelCarTrd = (TextView) findViewById(R.id.cancel_car_trd);

        cancelCarFst.setOnClickListener(this);
        cancelCarSnd.setOnClickListener(this);
        cancelCarTrd.setOnClickListener(this);

        baiduMap = mapView.getMap();
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
            MyLocationConfiguration.LocationMode.NORMAL, true, null, 0x3300a7f7,
            0x0000a7f7));
        baiduMap.setMyLocationEnabled(true);
        // Level 18 is set before any centring, so the later newLatLng updates move the map without
        // changing the zoom.
        MapStatusUpdate mapUpdate = MapStatusUpdateFactory.zoomTo(18);
        baiduMap.setMapStatus(mapUpdate);
        // 设置map前确保intent已经传递过来
        Intent intent = getIntent();
        // Every map marker and both panels depend on this extra. When it is absent, no polling
        // starts and only the location and sensor setup below runs.
        JsonTaxiCard driver =
            intent.getParcelableExtra("driver");

        driverLocView.setEnabled(false);
        if (driver != null) {
            // parseDouble throws on a null or non-numeric string, so the card must carry numeric
            // pickup coordinates.
            originLatitude = Double.parseDouble(driver.OLatitude);
            originLongitude = Double.parseDouble(driver.OLongitude);
            orderId = driver.OrderId;
            taxiType = driver.TaxiType;
            // A null or empty phone number means no driver has taken the order yet.
            if (TextUtils.isEmpty(driver.DriverPhoneNo)) {
                OrderHolder orderHolder = new OrderHolder();
                ButterKnife.bind(orderHolder, orderInfoLayout);
                orderHolder.mOrigin.setText(driver.Origin);
                orderHolder.mDestination.setText(driver.Destination);
                orderHolder.mPrice.setText(getResources().getString(R.string.estimated_price, driver.EstimatePrice));
                orderHolder.mCancelOrder.setOnClickListener(new DriverTakingCallClickListener(this));

                orderInfoLayout.setVisibility(View.VISIBLE);
                driverInfoLayout.setVisibility(View.GONE);
                titleView.setText(R.string.waiting_driver);

                // Query the order status at once; polling then continues through handler message 2
                // after pollDelayMs.
                queryOrderStatus();
                handler.sendEmptyMessageDelayed(2, pollDelayMs);
            } else {
                titleView.setText(getResources().getString(R.string.coming_driver, driver.DriverName));

                DrivingHolder holder = new DrivingHolder();
                ButterKnife.bind(holder, driverInfoLayout);
                bindDrivingInfo(holder, driver);

                orderInfoLayout.setVisibility(View.GONE);
                driverInfoLayout.setVisibility(View.VISIBLE);

                baiduMap.setOnMapClickListener(this);
                baiduMap.setOnMapStatusChangeListener(this);
                // Query the driver position at once; later updates arrive through handler message
                // 1 after pollDelayMs.
                queryDriverLocation();
                handler.sendEmptyMessageDelayed(1, pollDelayMs);
            }


            double latitude = originLatitude;
            double longitude = originLongitude;
            //上车点风火轮
            BitmapDescriptor getonLocBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.geton_loc_fixed);
            // Pickup coordinates come from the card as common coordinates and are converted before
            // placing the pickup marker.
            LatLng point2 = toBaiduLatLng(
                latitude, longitude);
            MarkerOptions option2 =
                new MarkerOptions().position(point2).icon(getonLocBitmap).zIndex(9).draggable(false);
            option2.animateType(MarkerOptions.MarkerAnimateType.none);
            getOnMarker = (Marker) baiduMap.addOverlay(option2);

            // The map centres on the user's session position, not on the pickup marker; the
            // geton_loc button centres on the pickup.
            MapStatusUpdate mapUpdate1 = MapStatusUpdateFactory.newLatLng(toBaiduLatLng(
                UserSession.getLatitude(), UserSession.getLongitude()));
            baiduMap.setMapStatus(mapUpdate1);
        }

        locationClient = new LocationClient(this); //新建LocationClient类
        locationClient.registerLocationListener(locationReceiver); //注册监听函数
        //配置定位sdk
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); //打开gps
        option.setCoorType("bd09ll"); //设置坐标类型
        // A scan span of 1000 ms requests a fix every second, each one delivered to
        // LocationReceiver.
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        locationClient.start(); //开始定位

        //我的位置
        relocation.setOnClickListener(this);

        //定位到司机位置
        driverLocView.setOnClickListener(this);

        //定位到上车点
        getonDetail.setOnClickListener(this);

        //设定方向传感器
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // On devices without an orientation sensor nothing is registered, and heading stays at its
        // default of 0.
        if (sensorManager != null) {
            orientationSensor = sensorManager
                .getDefaultSensor(Sensor.TYPE_ORIENTATION);
            if (orientationSensor != null) {
                sensorManager.registerListener(this, orientationSensor,
                    SensorManager.SENSOR_DELAY_UI);
            }
        }

        backImg.setOnClickListener(new FinishClickListener(this));
    }

    /**
     * Does nothing while orderId is null or empty, which covers an activity started without the
     * driver extra. Unlike queryDriverLocation, it fetches the API instance and token afresh on
     * each call.
     */
    final void queryOrderStatus() {
        if (!TextUtils.isEmpty(orderId)) {
            SmartApi.peekInstance()
                .getOrderDetail(
                    UserSession.getUserToken(),
                    orderId,
                    new OrderDetailPollResponseListener(this),
                    new DriverErrorListener(this));
        }
    }

    /**
     * Uses the smartApi and userToken read once in onCreate. Like queryOrderStatus, it does
     * nothing without an orderId.
     */
    final void queryDriverLocation() {
        if (!TextUtils.isEmpty(orderId)) {
            smartApi.getDriverPos(userToken, orderId,
                new CarPositionResponseListener(this));
        }
    }

    /**
     * Degrees to radians; for example 180 gives π and 90 gives π/2.
     */
    static double toRadians(double radii) {
        return Math.PI * radii / 180d;
    }

    /**
     * Treats the input as common coordinates and converts it to Baidu map coordinates. A new
     * converter is built on every call.
     */
    static LatLng toBaiduLatLng(double latitude, double longitude) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);
        return converter.coord(new LatLng(latitude, longitude)).convert();
    }

    /**
     * The MapView needs the activity's pause, resume and destroy events forwarded to it.
     */
    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    /**
     * Stops location fixes and sensor callbacks, so neither reaches the activity after it is gone.
     */
    @Override protected void onDestroy() {
        // 析构
        mapView.onDestroy();
        locationClient.stop(); //退出是停止定位
        //注销方向sensor
        sensorManager.unregisterListener(this);

        super.onDestroy();
    }

    /**
     * Each branch tests a different id, so one click runs at most one branch. The three
     * map-centring branches animate over 500 ms and do nothing while their target is unknown.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.my_loc) {
            if (myLocation != null) {
                MapStatusUpdate update =
                    MapStatusUpdateFactory.newLatLng(myLocation);
                baiduMap.animateMapStatus(update, 500);
            }
        }

        if (v.getId() == R.id.driver_loc) {
            if (driverMarker != null && driverMarker.getPosition() != null) {
                MapStatusUpdate update =
                    MapStatusUpdateFactory.newLatLng(driverMarker
                        .getPosition());
                baiduMap.animateMapStatus(update, 500);
            }
        }

        if (v.getId() == R.id.geton_loc) {
            if (getOnMarker != null && getOnMarker.getPosition() != null) {
                MapStatusUpdate update =
                    MapStatusUpdateFactory.newLatLng(getOnMarker
                        .getPosition());
                baiduMap.animateMapStatus(update, 500);
            }
        }

        // The first and second cancel buttons send the same cancellation with fee 0. They differ
        // only in the listener that handles the response.
        if (v.getId() == R.id.cancel_car_fst) {
            smartApi.cancelDidiOrder(userToken, orderId, 0,
                new CancelCarResponseListener(this));
        }

        if (v.getId() == R.id.cancel_car_snd) {
            smartApi.cancelDidiOrder(userToken, orderId, 0,
                new CancelCarWithFeeResponseListener(this));
        }

        if (v.getId() == R.id.cancel_car_trd) {
            cancelOrder();
        }

        // Tapping the overlay background hides it without cancelling anything.
        if (v.getId() == R.id.cancel_car_page) {
            cancelCarPage.setVisibility(View.GONE);
        }
    }

    @Override public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override public void onSensorChanged(SensorEvent sensorEvent) {
        // get sensor type
        int type = sensorEvent.sensor.getType();
        // 方向传感器
        if (type == Sensor.TYPE_ORIENTATION) {
            // values[0] of an orientation event is the azimuth in degrees.
            float azimuth = sensorEvent.values[0];
            // heading moves only on a jump of more than 1° from the previous sample. For example,
            // readings of 10.0, 10.5 and 11.0 leave heading unchanged, because each step is 0.5°.
            if (Math.abs(azimuth - lastAzimuth) > 1) {
                heading = sensorEvent.values[0];
            }

            lastAzimuth = azimuth;
        }
    }

    /**
     * Fills the driver panel from the card. The rating is shown both as stars and as its number in
     * text.
     */
    final void bindDrivingInfo(DrivingHolder holder, JsonTaxiCard driver) {
        BaseViewHolder.displayDriverImage(driver.Avatar, holder.mAvatar);
        holder.mCarBrand.setText(driver.CarBrand);
        final String phoneNo = driver.DriverPhoneNo;
        holder.mPhoneCall.setOnClickListener(
            new PhoneCallListener(this, phoneNo));
        holder.mPlate.setText(driver.LicencePlate);
        holder.mRating.setRating(driver.Rating);
        holder.mPoint.setText(String.valueOf(driver.Rating));
        holder.mOrigin.setText(driver.Origin);
        holder.mDestination.setText(driver.Destination);
        // The driver panel's cancel button uses DriverTakingCallClickListener2. The order panel's
        // cancel button in onCreate uses DriverTakingCallClickListener.
        holder.mCancelOrder.setOnClickListener(
            new DriverTakingCallClickListener2(this));
    }

    /**
     * Cancels with fee 0. Called from the third cancel button and from status "12" in
     * handleCancelStatus.
     */
    final void cancelOrder() {
        smartApi.cancelDidiOrder(userToken, orderId, 0,
            new CancelResponseListener(this));
    }

    /**
     * Any tap on the map folds the driver panel, and so does the start of a pan or zoom.
     */
    @Override public void onMapClick(LatLng latLng) {
        driverInfoLayout.fold();
    }

    @Override public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    @Override public void onMapStatusChangeStart(MapStatus mapStatus) {
        driverInfoLayout.fold();
    }

    @Override public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override public void onMapStatusChangeFinish(MapStatus mapStatus) {
    }

    /**
     * Switches on the status string; a null status throws NullPointerException. Unlisted values do
     * nothing.
     */
    static void handleCancelStatus(DriverTakingActivity activity, String status) {
        switch (status) {
            // Shows the cancel overlay and slides its buttons up over 300 ms.
            case "1": {
                LinearLayout buttons = activity.cancelCarButtons;
                activity.cancelCarPage.setVisibility(View.VISIBLE);
                ViewAnimator.with(new SlideInUpAnimator()).setDuration(300L)
                    .setInterpolator(new AccelerateDecelerateInterpolator()).target(buttons);
                break;
            }
            // Asks for confirmation first. The positive button hands over to
            // CancelConfirmClickListener.
            case "3": {
                new AlertDialog.Builder(activity.context).setTitle("\u63d0\u793a")
                    .setMessage("\u662f\u5426\u53d6\u6d88\u7528\u8f66")
                    .setPositiveButton("\u662f", new CancelConfirmClickListener(activity))
                    .setNegativeButton("\u5426", new CancelDialogDismissListener(activity))
                    .show();
                break;
            }
            // Cancels at once, without a dialog.
            case "12":
                activity.cancelOrder();
                break;
            default:
                break;
        }
    }

    static void confirmCancelWithFee(DriverTakingActivity activity, int fee) {
        // A positive fee asks for confirmation and passes the fee to CancelReasonClickListener. A
        // fee of 0 or less is sent straight to cancelDidiOrder; for example, fee 0 cancels with no
        // dialog.
        if (fee > 0) {
            new AlertDialog.Builder(activity.context).setTitle("\u63d0\u793a")
                .setMessage("\u5df2\u4ea7\u751f\u8d39\u7528,\u662f\u5426\u53d6\u6d88\u8ba2\u5355")
                .setPositiveButton("\u662f", new CancelReasonClickListener(activity, fee))
                .setNegativeButton("\u5426", new DriverTakingDismissListener(activity))
                .show();
        } else {
            activity.smartApi.cancelDidiOrder(activity.userToken, activity.orderId, fee,
                new CancelSuccessResponseListener(activity));
        }
    }
}
