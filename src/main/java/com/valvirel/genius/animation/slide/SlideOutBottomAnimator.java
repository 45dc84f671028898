/*
 * Builds an exit where the view fades out while sliding down until its top reaches the parent's
 * bottom edge.
 */
package com.valvirel.genius.animation.slide;

import android.view.View;
import android.view.ViewGroup;

import com.c.a.k;
import com.valvirel.genius.animation.BaseViewAnimator;

public final class SlideOutBottomAnimator extends BaseViewAnimator {
  @Override
  public final void animateInto(View view)
  {
    // A ViewGroup parent is required. With height 500 and top 120, the view moves 380 pixels down.
    int i = ((ViewGroup)view.getParent()).getHeight() - view.getTop();
    getAnimatorSet().a(k.a(view, "alpha", new float[] { 1.0F, 0.0F }), k.a(view, "translationY", new float[] { 0.0F, i }));
  }
}
