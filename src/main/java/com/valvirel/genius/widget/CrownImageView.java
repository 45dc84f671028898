/*
 * Draws a crown badge in the bottom-right corner of an image, on top of whatever the ImageView
 * itself paints. Every constructor calls initResources, which loads the three badge bitmaps and
 * reads the user's level and status once. onDraw then picks a badge from the level, or draws none
 * when the status is 0 or the level has no matching badge.
 */
package com.valvirel.genius.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.valvirel.genius.R;
import com.valvirel.genius.hash.UserSession;

public class CrownImageView extends ImageView {

    private BitmapDrawable vip2Drawable;

    private BitmapDrawable vip3Drawable;

    private BitmapDrawable vip4Drawable;
    private int iconWidth, iconHeight;
    private int vipLevel = 1;
    private int showVip = 0;

    public CrownImageView(Context context) {
        super(context);
        initResources(context);
    }

    public CrownImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources(context);
    }

    public CrownImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources(context);
    }

    private void initResources(Context context) {
        Resources resources = context.getResources();
        vip2Drawable = (BitmapDrawable) resources.getDrawable(R.mipmap.ic_vip_2);
        vip3Drawable = (BitmapDrawable) resources.getDrawable(R.mipmap.ic_vip_3);
        vip4Drawable = (BitmapDrawable) resources.getDrawable(R.mipmap.ic_vip_4);

        // Every badge is positioned using the vip2 icon's size, so the vip3 and vip4 icons are
        // placed as if they had the same dimensions.
        iconWidth = vip2Drawable.getIntrinsicWidth();
        iconHeight = vip2Drawable.getIntrinsicHeight();

        // These values are read only here, so a later change to the session's level or status
        // appears only in a newly created view.
        vipLevel = UserSession.getUserLevel();
        showVip = UserSession.getUserStatus();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This is the top-left corner of the badge, chosen so its bottom-right corner meets the
        // view's. For example, a 120x120 view and a 30x30 icon give (90, 90).
        int left = getWidth() - iconWidth;
        int top = getHeight() - iconHeight;
        Bitmap vipBitmap = null;
        if (showVip != 0) {
            // Levels 1, 2 and 1000 share the vip2 badge. Any level other than these, 3 or 4 leaves
            // vipBitmap null, so nothing is drawn.
            if (vipLevel == 2 || vipLevel == 1 || vipLevel == 1000) {
                vipBitmap = vip2Drawable.getBitmap();
            } else if (vipLevel == 3) {
                vipBitmap = vip3Drawable.getBitmap();
            } else if (vipLevel == 4) {
                vipBitmap = vip4Drawable.getBitmap();
            }
        }
        if (vipBitmap != null) {
            canvas.drawBitmap(vipBitmap, left, top, null);
        }


    }

}
