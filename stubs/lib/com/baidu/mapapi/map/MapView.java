// Stands in for the Baidu map SDK (com.baidu.mapapi.map.MapView), which no registry serves.
// A plain map view without tiles: it draws the markers and the location layer of its BaiduMap
// around the status target, pans when dragged and reports taps as map clicks.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Only single-finger drags and taps are handled here, so there is no pinch or double-tap zoom as
 * in the SDK's MapView; zoom changes only through a status update.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean paused;
    private float downX;
    private float downY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFF2EFE9);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        paused = false;
        invalidate();
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        map.destroy();
    }

    // Web Mercator with 256-pixel tiles at the status zoom.
    private double pixelsPerDegree() {
        return 256.0 * Math.pow(2, map.status.zoom) / 360.0;
    }

    private static double mercator(double latitude) {
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)));
    }

    private float[] toScreen(LatLng point) {
        LatLng center = map.status.target;
        double scale = pixelsPerDegree();
        return new float[] {
                (float) (getWidth() / 2.0 + (point.longitude - center.longitude) * scale),
                (float) (getHeight() / 2.0 - (mercator(point.latitude) - mercator(center.latitude)) * scale)};
    }

    private LatLng fromScreen(float x, float y) {
        LatLng center = map.status.target;
        double scale = pixelsPerDegree();
        double lng = center.longitude + (x - getWidth() / 2.0) / scale;
        double merc = mercator(center.latitude) - (y - getHeight() / 2.0) / scale;
        return new LatLng(Math.toDegrees(2 * Math.atan(Math.exp(Math.toRadians(merc))) - Math.PI / 2), lng);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map.status.target == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (!dragging && Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    return true;
                }
                if (!dragging) {
                    dragging = true;
                    map.beginChange();
                }
                map.moveTo(new MapStatus(fromScreen(getWidth() / 2f - dx, getHeight() / 2f - dy), map.status.zoom));
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.endChange(map.status);
                } else if (map.clickListener != null) {
                    map.clickListener.onMapClick(fromScreen(event.getX(), event.getY()));
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paused || map.status.target == null) {
            return;
        }
        List<Marker> markers = new ArrayList<Marker>(map.markers);
        Collections.sort(markers, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return Integer.compare(a.options.zIndex, b.options.zIndex);
            }
        });
        for (Marker marker : markers) {
            if (marker.getPosition() == null || marker.options.icon == null || marker.options.icon.bitmap == null) {
                continue;
            }
            float[] p = toScreen(marker.getPosition());
            android.graphics.Bitmap bitmap = marker.options.icon.bitmap;
            canvas.save();
            canvas.rotate(-marker.getRotate(), p[0], p[1]);
            canvas.drawBitmap(bitmap, p[0] - marker.options.anchorX * bitmap.getWidth(),
                    p[1] - marker.options.anchorY * bitmap.getHeight(), null);
            canvas.restore();
        }
        MyLocationData data = map.myLocationData;
        if (map.myLocationEnabled && data != null) {
            float[] p = toScreen(new LatLng(data.latitude, data.longitude));
            double metresPerPixel = 40075016.686 * Math.cos(Math.toRadians(data.latitude)) / (256.0 * Math.pow(2, map.status.zoom));
            float radius = (float) (data.accuracy / metresPerPixel);
            MyLocationConfiguration config = map.myLocationConfiguration;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(config != null ? config.accuracyCircleFillColor : 0x3300A7F7);
            canvas.drawCircle(p[0], p[1], radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(config != null ? config.accuracyCircleStrokeColor : 0xFF00A7F7);
            canvas.drawCircle(p[0], p[1], radius, paint);
            // The location layer is always a fixed blue dot and accuracy circle, and
            // config.customMarker is never drawn, unlike the SDK, which shows the custom marker
            // bitmap as the location icon.
            float dot = 6 * getResources().getDisplayMetrics().density;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(0x00, 0xA7, 0xF7));
            canvas.drawCircle(p[0], p[1], dot, paint);
            if (config != null && config.enableDirection) {
                double angle = Math.toRadians(data.direction);
                paint.setStrokeWidth(dot / 2);
                canvas.drawLine(p[0], p[1], (float) (p[0] + 3 * dot * Math.sin(angle)), (float) (p[1] - 3 * dot * Math.cos(angle)), paint);
            }
        }
    }
}
