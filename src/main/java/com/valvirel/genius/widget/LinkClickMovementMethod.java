/*
 * Opens links that the user taps in a TextView. When the finger lifts, it maps the touch point to
 * a character offset and finds a URLSpan there. Web links go to UrlOpener and tel links go to the
 * dialer, both through ConversationActivity's current activity. getInstance always returns one
 * shared instance, so every widget that uses it shares the press-time field.
 */
package com.valvirel.genius.widget;

import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.TextView;

import com.valvirel.genius.activity.ConversationActivity;

public final class LinkClickMovementMethod extends LinkMovementMethod {
    private long pressTime = 0;
    private static LinkClickMovementMethod instance = new LinkClickMovementMethod();

    public static MovementMethod getInstance() {
        return instance;
    }

    @Override
    public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressTime = System.currentTimeMillis();
        } else if (action == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts the touch from view coordinates to layout coordinates: padding is
            // subtracted and scroll is added. For example, a tap at y=100 with 10px top padding on
            // text scrolled by 40px lands at y=130.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Start and end are both off, so only spans that cover that one character match. If
            // several match, the first one returned is used.
            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
            if (link.length != 0) {
                String url = link[0].getURL();
                if (url.startsWith("http") || url.startsWith("https")) {
                    UrlOpener.openUrl(ConversationActivity.getCurrentActivity(), url);
                    return true;
                }

                if (url.startsWith("tel")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    ConversationActivity.getCurrentActivity().startActivity(intent);
                    return true;
                }

                if (url.startsWith("mailto"))
                    Log.d("Link", url);

            }
        }
        // Down events, other actions, taps off a link and mailto links all return false, so this
        // method does not consume them.
        return false;
    }
}
