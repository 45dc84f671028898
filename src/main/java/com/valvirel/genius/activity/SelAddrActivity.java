/*
 * Lets the user pick an address on a Baidu map, starting from a point passed in the launch intent.
 * The point is converted to Baidu coordinates and reverse-geocoded. The result recenters the map,
 * fills the city and address fields, animates the center marker, and turns the confirm text on or
 * off depending on whether the resolved city matches the optional "city" extra. Meanwhile a
 * location client feeds one-second fixes into the "my location" dot, using a heading from the
 * orientation sensor. Map-status, confirm, animation and locate events go to listener classes
 * built with this activity.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.valvirel.genius.R;

/**
 * Acts both as the reverse-geocoder callback and as the compass sensor listener, so both kinds of
 * result land on the same fields.
 */
public class SelAddrActivity extends Activity implements
		OnGetGeoCoderResultListener, SensorEventListener {
	private MapView mapView = null;
	BaiduMap baiduMap = null;
	public LocationListener locationListener = new LocationListener();
	private LocationClient locationClient;
	ImageView centerMarker;
	/**
	 * Latest device fix, overwritten by every location update.
	 */
	LatLng currentLocation;
	/**
	 * Set only by applyResult, so it stays at the last accepted geocode result when a point
	 * outside the target city is rejected.
	 */
	LatLng selectedLocation;
	private SensorManager sensorManager;
	private Sensor compassSensor;
	/**
	 * Raw orientation reading from the previous sensor event, used only to measure the jump to the
	 * next one.
	 */
	private float lastHeading;
	/**
	 * Filtered heading drawn on the location dot; it stays 0 until the first reading that differs
	 * by more than one degree.
	 */
	private float heading;
	private Animation upAnimation;
	Animation downAnimation;
	GeoCoder geoCoder;
	TextView mapOkText;
	String city;
	/**
	 * Built by applyResult as city, district, street and number joined with no separators.
	 */
	String address;
	TextView centerAddressText;
	/**
	 * When null or empty, no city restriction applies and every geocode result is accepted.
	 */
	private String targetCity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_seladdr);

		mapOkText = (TextView) findViewById(R.id.map_ok);
		TextView meLocText = (TextView) findViewById(R.id.me_loc);
		centerMarker = (ImageView) findViewById(R.id.map_center);
		centerAddressText = (TextView) findViewById(R.id.map_center_addr);
		upAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_up);
		downAnimation = AnimationUtils.loadAnimation(this,
				R.anim.translate_down);

		mapView = (MapView) findViewById(R.id.map);
		baiduMap = mapView.getMap();
		// Normal mode with the direction arrow enabled, the default marker, and the given
		// accuracy-circle fill and stroke colors.
		baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
				MyLocationConfiguration.LocationMode.NORMAL, true, null,
				0x3300A7F7, 0xA7F7));
		baiduMap.setMyLocationEnabled(true);

		// Zoom is set once here, and the later newLatLng updates only move the center, so they
		// keep zoom 18.
		MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(18f);
		baiduMap.setMapStatus(update);

		Intent intent = getIntent();
		// The launching intent must carry extras; a missing "lat" or "lng" key falls back to the
		// defaults given here.
		double sourceLat = intent.getExtras().getDouble("lat", 39.988229);
		double sourceLon = intent.getExtras().getDouble("lng", 116.337090);
		CoordinateConverter converter = new CoordinateConverter();
		// Input points are in the common coordinate type and are converted so they match the
		// bd09ll fixes and the map's own coordinates.
		converter.from(CoordinateConverter.CoordType.COMMON);
		LatLng sourceLatLng = converter.coord(new LatLng(sourceLat, sourceLon)).convert();

		// 获取目标城市
		targetCity = intent.getStringExtra("city");

		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
		// Asynchronous; the answer arrives in onGetReverseGeoCodeResult, which sets the initial
		// selection and the confirm state.
		geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
				.location(sourceLatLng));

		baiduMap.setOnMapStatusChangeListener(new SelAddrMapStatusListener(
				this));
		mapOkText.setOnClickListener(new SelAddrConfirmClickListener(this));
		upAnimation.setAnimationListener(new SelAddrAnimStartListener(this));
		downAnimation.setAnimationListener(new SelAddrAnimShowListener(this));
		meLocText.setOnClickListener(new SelAddrLocateClickListener(this));

		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option1 = new LocationClientOption();
		option1.setOpenGps(true);
		option1.setCoorType("bd09ll");
		// bd09ll matches the map's coordinates, and a 1000 ms span asks for a fix about every
		// second.
		option1.setScanSpan(1000);
		locationClient.setLocOption(option1);
		locationClient.start();

		sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            // Uses the orientation sensor type; without it, heading stays 0 and the dot points at
            // 0 degrees.
            compassSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }

        if (compassSensor != null) {
            sensorManager.registerListener(this, compassSensor, SensorManager.SENSOR_DELAY_UI);
        }
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		// Forward geocode result: pans with animation and shows the found address in a toast.
		MapStatusUpdate update = MapStatusUpdateFactory
				.newLatLng(result.getLocation());
		baiduMap.animateMapStatus(update);
		Toast.makeText(this, result.getAddress(), Toast.LENGTH_LONG).show();
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// On failure the toast shows, and the selection and confirm clickability keep their
		// previous state.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉, 未能找到结果", Toast.LENGTH_LONG).show();
			return;
		}

		// 判断是否在地区内
		if (targetCity != null && !targetCity.equals("")) {
			ReverseGeoCodeResult.AddressComponent addressComponent = result.getAddressDetail();
			// The match works in either direction by substring, so a target of "Hangzhou" and a
			// resolved "Hangzhou City" are accepted whichever side holds the longer name.
			if (addressComponent.city.contains(targetCity) || targetCity.contains(addressComponent.city)) {
				applyResult(result);
				mapOkText.setClickable(true);
			} else {
				Toast.makeText(this, "抱歉, 只能在同一城市叫车", Toast.LENGTH_LONG).show();
				// A point outside the city disables confirm, but the map and the stored fields
				// still hold the previous accepted point.
				mapOkText.setClickable(false);
			}
		} else {
			applyResult(result);
			mapOkText.setClickable(true);
		}

	}

	/**
	 * Commits a geocode result: centers the map without animation, stores the point and address
	 * parts, shows the full address, and plays the marker's up animation.
	 */
	private void applyResult(ReverseGeoCodeResult result) {
		MapStatusUpdate update = MapStatusUpdateFactory
				.newLatLng(result.getLocation());
		baiduMap.setMapStatus(update);
		selectedLocation = result.getLocation();
		ReverseGeoCodeResult.AddressComponent addressComponent = result.getAddressDetail();
		city = addressComponent.city;
		address = addressComponent.city + addressComponent.district
				+ addressComponent.street + addressComponent.streetNumber;
		centerAddressText.setText(result.getAddress());
		centerMarker.startAnimation(upAnimation);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops location fixes, frees the map, and removes the sensor listener registered in
		// onCreate.
		locationClient.stop();
		mapView.onDestroy();
		sensorManager.unregisterListener(this);
	}

	@Override
	protected void onPause() {
		// Map view lifecycle is forwarded so the map pauses and resumes with the activity.
		this.mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		this.mapView.onResume();
		super.onResume();
	}

	/**
	 * Inner, non-static class so it can read heading and write currentLocation on the activity.
	 */
	public final class LocationListener implements BDLocationListener {
		@Override
		public final void onReceiveLocation(BDLocation location) {
			// Skips updates with no fix or no map view.
			if (location == null || mapView == null) {
				return;
			}
			MyLocationData data = new MyLocationData.Builder()
					.accuracy(location.getRadius())
					.direction(heading)
					.latitude(location.getLatitude())
					.longitude(location.getLongitude())
					.build();
			baiduMap.setMyLocationData(data);
			currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		Sensor sensor = event.sensor;
        if (sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float x = event.values[0];
            // Example: lastHeading 90.0 and x 90.5 leave heading unchanged; x 91.5 sets it to
            // 91.5. Because lastHeading updates on every event, a slow drift of 0.5 per event
            // never moves heading.
            if (Math.abs(x - lastHeading) > 1.0) {
            	heading = x;
            }

            lastHeading = x;
        }
	}
}
