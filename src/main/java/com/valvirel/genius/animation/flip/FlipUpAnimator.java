/*
 * Builds an entrance where the view turns from 180 degrees to upright and fades in while dropping
 * from one view-height above its laid-out position.
 */
package com.valvirel.genius.animation.flip;

import android.view.View;

import com.c.a.k;
import com.valvirel.genius.animation.BaseViewAnimator;

public final class FlipUpAnimator extends BaseViewAnimator {
  @Override
  public final void animateInto(View view)
  {
    float f1 = view.getWidth() / 2;
    float f2 = view.getHeight() / 2;
    // A negative starting translationY puts the view above its laid-out position.
    getAnimatorSet().a(k.a(view, "rotation", new float[] { 180.0F, 0.0F }), k.a(view, "alpha", new float[] { 0.0F, 1.0F }), k.a(view, "pivotX", new float[] { f1, f1 }), k.a(view, "pivotY", new float[] { f2, f2 }), k.a(view, "translationY", new float[] { -view.getHeight(), 0.0F }));
  }
}
