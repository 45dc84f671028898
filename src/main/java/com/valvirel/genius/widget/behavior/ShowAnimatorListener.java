/*
 * Counterpart of HideAnimatorListener for the show animation. When the slide back to translationY
 * 0 ends, the view is marked VISIBLE; when the slide is cancelled, the behavior starts hiding the
 * view again.
 */
package com.valvirel.genius.widget.behavior;

import android.animation.Animator;
import android.view.View;

final class ShowAnimatorListener implements Animator.AnimatorListener {
    final InputBehavior behavior;
    final View view;

    ShowAnimatorListener(final InputBehavior behavior, final View view) {
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        // Until this runs the view stays GONE, so InputBehavior keeps treating it as hidden while
        // it slides in.
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
        // A direction reversal in onNestedPreScroll cancels the animation and leads here.
        behavior.hide(view);
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
    }
}
