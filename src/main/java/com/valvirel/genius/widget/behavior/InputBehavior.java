/*
 * CoordinatorLayout behavior that slides its child down out of view during downward nested
 * scrolling and slides it back on upward scrolling. onNestedPreScroll keeps a running vertical
 * total and calls hide or show. Each of these starts a 200 ms ViewPropertyAnimator whose listener
 * sets the visibility when it ends, or starts the opposite animation when cancelled. The child's
 * visibility gates each step: hide runs only on a VISIBLE child, and show only on a GONE one.
 */
package com.valvirel.genius.widget.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class InputBehavior extends CoordinatorLayout.Behavior<View> {
    private static final String TAG = InputBehavior.class.getSimpleName();
    /**
     * A single interpolator shared by every instance of the behavior.
     */
    private static final Interpolator interpolator = new android.support.v4.view.animation.FastOutSlowInInterpolator();
    /**
     * Vertical scroll accumulated since the last change of direction; positive while scrolling
     * toward the end of the content.
     */
    private int totalDy;

    public InputBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.e(TAG, "InputBehavior: ");
    }

    // Only vertical nested scrolls are followed
    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild,
            View target, int nestedScrollAxes) {
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dyConsumed,
            int[] consumed) {
        // When the new delta's sign opposes the running total, the running animation is cancelled
        // and the total restarts. For example, a total of 300 followed by a delta of -5 resets to
        // 0 and then becomes -5.
        if (dyConsumed > 0 && totalDy < 0 || dyConsumed < 0 && totalDy > 0) {
            child.animate().cancel();
            totalDy = 0;
        }
        totalDy += dyConsumed;
        // Hides once the total exceeds the child's height; a 150 px child hides after more than
        // 150 px of downward scroll.
        if (totalDy > child.getHeight() && child.getVisibility() == View.VISIBLE) {
            hide(child);
        } else if (totalDy < 0 && child.getVisibility() == View.GONE) {

            // Any net upward scroll shows a GONE child again. It stays GONE until the show
            // animation ends.
            show(child);
        }
    }

    final void hide(final View view) {
        final ViewPropertyAnimator animator = view.animate();
        // Moving the view down by its own height takes it fully below its laid-out position.
        animator.translationY(view.getHeight())
                .setInterpolator(interpolator)
                .setDuration(200)
                .setListener(new HideAnimatorListener(this, view))
                .start();
    }

    final void show(final View view) {
        final ViewPropertyAnimator animator = view.animate();
        // Returns the view to its laid-out position.
        animator.translationY(0)
                .setInterpolator(interpolator)
                .setDuration(200)
                .setListener(new ShowAnimatorListener(this, view))
                .start();

    }

}
