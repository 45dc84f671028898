/*
 * Slides a child tagged "folder" up out of sight by giving it a negative top margin, while a child
 * tagged "handle" gets an enlarged touch area. onFinishInflate finds both views and installs the
 * handle's touch handling. The first layout with a nonzero folder height records that height and
 * the folder's layout params. Until then folderParams is null, and both fold() and
 * setFolderTopMargin do nothing. setFolderTopMargin keeps the margin within [-foldHeight, 0],
 * where 0 is fully open.
 */
package com.valvirel.genius.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class FoldLinearLayout extends LinearLayout {

    private View folderView;
    private View handleView;
    LinearLayout.LayoutParams folderParams;
    int touchOffset;
    /**
     * Set to a quarter of foldHeight on the first captured layout; for example, 200 px gives 50.
     */
    int foldThreshold;
    Rect hitRect = new Rect();

    int foldHeight = 0;


    float foldProgress = 0f;
    boolean folded = false;

    private VelocityTracker velocityTracker = VelocityTracker.obtain();

    public FoldLinearLayout(Context context) {
        super(context);
    }

    public FoldLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoldLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Clamps the folder's top margin to [-foldHeight, 0]; returns whether it changed
    final boolean setFolderTopMargin(int topMargin) {
        boolean changed = false;
        if (folderParams != null) {
            // With foldHeight 200, -250 becomes -200 and 30 becomes 0. A value equal to the
            // current margin returns false and requests no layout.
            if (topMargin < -foldHeight) {
                topMargin = -foldHeight;
            } else if (topMargin > 0) {
                topMargin = 0;
            }
            if (folderParams.topMargin != topMargin) {
                changed = true;
            }
            if (changed) {
                folderParams.topMargin = topMargin;
                requestLayout();
            }
        }
        return changed;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        folderView = findViewWithTag("folder");
        handleView = findViewWithTag("handle");
        if (handleView != null) {
            // hitRect is handed to the delegate once and refreshed in place on each layout, so the
            // delegate follows the handle's enlarged area.
            setTouchDelegate(new TouchDelegate(hitRect, handleView));
            handleView.setOnTouchListener(new FoldTouchListener(this));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Capture repeats until a nonzero height is seen: if the folder lays out at height 0, it
        // is retried on the next layout.
        if (folderView != null && foldHeight == 0) {
            foldHeight = folderView.getHeight();
            foldThreshold = foldHeight / 4;
            folderParams = (LinearLayout.LayoutParams) folderView.getLayoutParams();
        }
        if (handleView != null) {
            handleView.getHitRect(hitRect);
            // Widens the handle's touch area by 150 px above, below and to the right, but not to
            // the left.
            hitRect.top -= 150;
            hitRect.bottom += 150;
            hitRect.right += 150;
        }
    }

    public final void fold() {
        // Folding starts only from fully open (margin 0); when already folded or part-way, nothing
        // starts.
        if (folderView != null && folderParams != null && folderParams.topMargin == 0) {
            FoldAnimation animation = new FoldAnimation(-foldHeight);
            animation.setDuration(300);
            startAnimation(animation);
        }
    }

    final class FoldAnimation extends Animation {

        /**
         * Read when the animation is built, so folderParams must already be set, which fold()
         * checks first.
         */
        private int startMargin = folderParams.topMargin;
        private int endMargin;

        public FoldAnimation(int endMargin) {
            this.endMargin = endMargin;
        }


        @Override
        protected final void applyTransformation(float interpolatedTime, Transformation t) {
            // The last frame assigns endMargin exactly because the cast in the formula truncates.
            // For example, going from 0 to -200 at 0.5 gives -100.
            if (interpolatedTime == 1) {
                folderParams.topMargin = endMargin;
            } else {
                folderParams.topMargin = startMargin + (int) ((endMargin - startMargin) * interpolatedTime);
            }

            FoldLinearLayout.this.requestLayout();
        }
    }
}
