/*
 * Handles taps on links in a TextView. On ACTION_UP it maps the touch point to a character offset
 * and looks up the URLSpan there. Web links go to UrlLinkTextView.openUrl and tel links to the
 * dialer, both through ConversationActivity.getCurrentActivity().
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

/**
 * 处理当前的链接
 */
public final class UrlLinkMovementMethod extends LinkMovementMethod {
    /**
     * One shared instance is returned by getInstance(), so pressTime is shared by every TextView
     * using it.
     */
    private static UrlLinkMovementMethod INSTANCE = new UrlLinkMovementMethod();

    private long pressTime = 0;

    @Override
    public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // 按下的时间
        if (action == MotionEvent.ACTION_DOWN) {
            pressTime = System.currentTimeMillis();
        } else if (action == MotionEvent.ACTION_UP) {
            // Turns view coordinates into layout coordinates by removing padding and adding
            // scroll; e.g. touch (120, 60), padding left 16 and top 8, scrollY 40 gives (104, 92).
            int landmarkX = (int) event.getX();
            int landmarkY = (int) event.getY();
            landmarkX -= widget.getTotalPaddingLeft();
            landmarkY -= widget.getTotalPaddingTop();

            landmarkX += widget.getScrollX();
            landmarkY += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(landmarkY);
            int offset = layout.getOffsetForHorizontal(line, landmarkX);
            // Finds spans covering that one character; when several overlap, only the first is
            // used.
            URLSpan[] urlSpanArr = buffer.getSpans(offset, offset, URLSpan.class);

            if (urlSpanArr.length != 0) {
                String url = urlSpanArr[0].getURL();
                // Web and tel links consume the event by returning true.
                if (url.startsWith("http") || url.startsWith("https")) {
                    // 跳转到webView
                    UrlLinkTextView.openUrl(ConversationActivity.getCurrentActivity(), url);
                    return true;
                } else if (url.startsWith("tel")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    ConversationActivity.getCurrentActivity().startActivity(intent);
                    return true;
                } else if (url.startsWith("mailto")) {
                    // mailto only logs, and like any other scheme or action it falls through to
                    // return false.
                    Log.d("Link", url);
                }
            }
        }
        // super.onTouchEvent is never called, so LinkMovementMethod's own click and selection
        // handling does not run.
        return false;
    }

    public static MovementMethod getInstance() {
        return INSTANCE;
    }

}
