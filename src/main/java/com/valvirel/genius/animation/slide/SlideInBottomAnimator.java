/*
 * Builds an entrance where the view fades in while rising from just below its parent's bottom
 * edge.
 */
package com.valvirel.genius.animation.slide;

import android.view.View;
import android.view.ViewGroup;

import com.c.a.k;
import com.valvirel.genius.animation.BaseViewAnimator;

public final class SlideInBottomAnimator extends BaseViewAnimator {
  @Override
  public final void animateInto(View view)
  {
    // The view must have a ViewGroup parent. With parent height 800 and top 200, the offset is
    // 600, which puts the view's top at y=800.
    int i = ((ViewGroup)view.getParent()).getHeight() - view.getTop();
    getAnimatorSet().a(k.a(view, "alpha", new float[] { 0.0F, 1.0F }), k.a(view, "translationY", new float[] { i, 0.0F }));
  }
}
