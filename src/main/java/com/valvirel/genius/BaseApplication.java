/*
 * Sets up process-wide services whenever an app process starts: context holders, the user session,
 * the image loader and the map SDK, plus the IM SDK in the main and push processes. In the main
 * process it also configures a location client. That client's LocationReceiver turns each valid
 * fix into a city-and-street address and uploads converted coordinates through SmartApi. An upload
 * happens on every fifth counted fix, or when the fix is more than 20 away from the position saved
 * in UserSession. Once a response arrives, LocationSaveCallback saves the new position there,
 * making it the next baseline.
 */
package com.valvirel.genius;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.genius.hash.AppInfo;
import com.valvirel.genius.hash.GeoUtils;
import com.valvirel.genius.hash.ScreenUtils;
import com.valvirel.genius.hash.UserSession;

import io.rong.im.RcIM;
import io.rong.im.common.ImageDisplayConstants;
import io.rong.im.model.UIMessage;
import rong.im.util.SystemUtils;

public class BaseApplication extends Application {

    static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        AppInfo.setAppContext(this);
        ScreenUtils.setAppContext(this);
        UserSession.init(this);

        UIMessage.initMinMax(getBaseContext());

        Context applicationContext = getBaseContext();
        // Image loader: 3 worker threads just below normal priority, a FIFO queue, one cached size
        // per image in memory, and MD5-named disk cache files.
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(applicationContext);
        configBuilder.threadPoolSize(3);
        configBuilder.threadPriority(Thread.NORM_PRIORITY - 2);
        configBuilder.denyCacheImageMultipleSizesInMemory();
        configBuilder.tasksProcessingOrder(QueueProcessingType.FIFO);
        // 4194304 bytes is 4 MiB, the limit of the LRU memory cache; the disk cache is 50 MiB and
        // holds at most 100 files.
        configBuilder.memoryCacheSize(4194304);
        configBuilder.memoryCache(new LruMemoryCache(4194304));
        configBuilder.diskCacheSize(50 * 1024 * 1024);
        configBuilder.diskCacheFileCount(100);
        configBuilder.writeDebugLogs();
        configBuilder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        configBuilder.imageDownloader(new BaseImageDownloader(applicationContext));
        configBuilder.defaultDisplayImageOptions(DisplayImageOptions.createSimple());
        ImageLoader.getInstance().init(configBuilder.build());

        ImageDisplayConstants.init(applicationContext);
        SDKInitializer.initialize(this);

        // Application.onCreate runs in every process of the app, so the process name decides what
        // is set up in this one.
        String curProcessName = SystemUtils.getProcessName(getApplicationContext());

        // 仅在主进程和推送进程中初始化 IM SDK
        if (getApplicationInfo().packageName.equals(curProcessName) || "io.rong.push".equals(curProcessName)) {
            RcIM.init(this);
            // Location tracking and the push-message listener exist only in the main process; in
            // other processes locationClient and locationListener stay null.
            if (getApplicationInfo().packageName.equals(curProcessName)) {
                locationClient = new LocationClient(getApplicationContext());

                locationListener = new LocationReceiver();
                LocationClientOption option = new LocationClientOption();
                // High-accuracy mode with GPS on, gcj02 coordinates, a fix period of 60000 ms,
                // address, location description and POI list included, and simulated GPS rejected.
                option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                option.setCoorType("gcj02");
                option.setScanSpan(60000);
                option.setIsNeedAddress(true);
                option.setOpenGps(true);
                option.setLocationNotify(true);
                option.setIgnoreKillProcess(true);
                option.setEnableSimulateGps(false);
                option.setIsNeedLocationDescribe(true);
                option.setIsNeedLocationPoiList(true);
                locationClient.setLocOption(option);
                locationClient.registerLocationListener(locationListener);

                RcIM.getInstance();
                RcIM.setOnReceivePushMessageListener(new PushMessageListener(this));
            }
        }
    }

    public LocationReceiver locationListener;
    public LocationClient locationClient;

    /**
     * Starts at -1 so the first counted fix raises it to 0, and 0 % 5 == 0 uploads at once.
     */
    private int callCount = -1;

    public final class LocationReceiver implements BDLocationListener {
        @Override
        public final void onReceiveLocation(BDLocation bdLocation) {
            // Only GPS, network and offline fix types are valid; error types and any other type
            // leave validLocation false, and the fix is ignored.
            boolean validLocation = false;
            if (bdLocation.getLocType() == BDLocation.TypeGpsLocation) {
                validLocation = true;
            } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                validLocation = true;
            } else if (bdLocation.getLocType() == BDLocation.TypeOffLineLocation) {
                validLocation = true;
            } else if (bdLocation.getLocType() == BDLocation.TypeServerError || bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
            } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
            }

            if (validLocation) {
                String city = bdLocation.getCity();
                String streetNumber = bdLocation.getStreetNumber();
                String street = bdLocation.getStreet();
                // A missing street number or street becomes an empty string, so the concatenation
                // below does not insert the text null; for example, street number 8号院 is cut to
                // 8号.
                if (streetNumber != null) {
                    // 门牌号截取到“号”字为止
                    int charIndex = streetNumber.indexOf('号');
                    if (charIndex != -1)
                        streetNumber = streetNumber.substring(0, charIndex + 1);
                } else
                    streetNumber = "";
                if (street == null)
                    street = "";
                String address = city + street + streetNumber;

                double currentLatitude = bdLocation.getLatitude();
                double currentLongitude = bdLocation.getLongitude();
                // Only the converted pair is uploaded; the raw pair goes into the callback and is
                // what the next distance check compares against.
                GeoUtils.LatLng2 conversionLocation = GeoUtils.gcj02Encrypt(currentLatitude, currentLongitude);

                // Without all three session values, nothing is counted or uploaded.
                if (!TextUtils.isEmpty(UserSession.getUserToken())
                        && !TextUtils.isEmpty(UserSession.getRcToken())
                        && !TextUtils.isEmpty(UserSession.getUserId())) {
                    callCount++;
                    // Trace: the first fix makes callCount 0 and uploads; fixes 2 to 5 reach 1 to
                    // 4 and upload only on distance; fix 6 reaches 5 and uploads again.
                    if (callCount % 5 == 0) {
                        callCount = 0;
                        SmartApi smartApi = SmartApi.getInstance(getBaseContext());
                        String userId = UserSession.getUserId();
                        UserSession.getUserToken();
                        smartApi.uploadLocation(
                                userId,
                                conversionLocation.getLatitude(),
                                conversionLocation.getLongitude(),
                                new LocationSaveCallback(currentLatitude, currentLongitude, city, address));
                    } else {
                        // Between periodic uploads, the fix is compared against the last saved raw
                        // position in UserSession.
                        double lastLatitude = UserSession.getLatitude();
                        double lastLongitude = UserSession.getLongitude();

                        double distance = GeoUtils.calculateDistance(lastLatitude, lastLongitude, currentLatitude, currentLongitude);
                        // A move of more than 20 by GeoUtils.calculateDistance uploads early and
                        // resets callCount, so the periodic count restarts from this fix.
                        if (distance > 20.0) {
                            callCount = 0;
                            SmartApi smartApi = SmartApi.getInstance(getBaseContext());
                            String userId = UserSession.getUserId();
                            UserSession.getUserToken();
                            smartApi.uploadLocation(
                                    userId,
                                    conversionLocation.getLatitude(),
                                    conversionLocation.getLongitude(),
                                    new LocationSaveCallback(currentLatitude, currentLongitude, city, address));
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the raw fix from the time of the request; UserSession changes only if onResponse runs,
     * otherwise the old baseline stays.
     */
    private final class LocationSaveCallback implements Response.Listener {
        private double latitude;
        private double longitude;
        private String city;
        private String address;

        public LocationSaveCallback(double latitude, double longitude, String city, String address) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.city = city;
            this.address = address;
        }

        @Override
        public final void onResponse(Object response) {
            // Raw, unconverted coordinates are stored, matching what LocationReceiver reads back
            // for its distance check.
            UserSession.setLatitude(latitude);
            UserSession.setLongitude(longitude);
            UserSession.setAddress(address);
            UserSession.setCity(city);
        }
    }
}
