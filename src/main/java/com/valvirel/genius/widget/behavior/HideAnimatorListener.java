/*
 * Finishes or reverses InputBehavior's hide animation. When the slide-down ends, the view is set
 * to GONE; when it is cancelled, the behavior starts the show animation instead.
 */
package com.valvirel.genius.widget.behavior;

import android.animation.Animator;
import android.view.View;

final class HideAnimatorListener implements Animator.AnimatorListener {
    final InputBehavior behavior;
    final View view;

    HideAnimatorListener(final InputBehavior behavior, final View view) {
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        // InputBehavior shows the view again only when it is GONE, so this marks the hide as
        // complete.
        view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
        // onNestedPreScroll cancels the running animation when the scroll direction reverses,
        // which slides the view back to translationY 0.
        behavior.show(view);
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
    }
}
