/*
 * Handles taps on URL spans in a TextView through one shared instance, so every TextView using it
 * shares lastTouchTime. A down event records the time, and an up event finds the span under the
 * finger. Web links are posted on the default EventBus together with the app name, and tel links
 * open the dialer. Every other case returns false, and LinkMovementMethod's own touch handling is
 * never called.
 */
package com.valvirel.genius.widget;

import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.valvirel.genius.R;
import rong.im.model.MessageEvents;

import org.greenrobot.eventbus.EventBus;

/**
 * 适用于TextView的MovementMethod
 * <p/>用于处理URL点击事件
 *
 */
public final class UrlMovementMethod extends LinkMovementMethod {

    private static UrlMovementMethod sInstance = new UrlMovementMethod();

    public static MovementMethod getInstance() {
        return sInstance;
    }

    private long lastTouchTime = 0;

    @Override
    public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {//记录按下时间
            lastTouchTime = System.currentTimeMillis();
        } else if (action == MotionEvent.ACTION_UP) {
            //相对textview视图上的点击x、y坐标
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts the touch point into layout coordinates by removing padding and adding
            // scroll: x 150 with left padding 20 and scrollX 0 gives 130.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Start and end are both off, so only spans covering that character are returned; when
            // several overlap, the first one is used.
            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);

            if (link.length != 0) {
                String url = link[0].getURL();
                if (url.startsWith("http") || url.startsWith("https")) {
                    // The link is not opened here; subscribers receive the URL and the app name
                    // string.
                    EventBus.getDefault().post(new MessageEvents.SenderInfo(url, widget.getContext().getResources().getString(R.string.app_name)));
                    return true;
                } else if (url.startsWith("tel")) {//打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    // NEW_TASK is added because the widget's context need not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    widget.getContext().startActivity(intent);
                    return true;
                } else if (url.startsWith("mailto")) {//邮件
                    return false;
                }
            }
        }
        // Returning false leaves the event unconsumed, including for mailto links and for taps
        // that hit no span.
        return false;
    }

}
