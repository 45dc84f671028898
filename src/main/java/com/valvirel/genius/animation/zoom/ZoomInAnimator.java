/*
 * Builds an entrance where the view grows from a tenth of its size through three scale values and
 * fades in, starting one width left and half a height lower.
 */
package com.valvirel.genius.animation.zoom;

import android.view.View;

import com.c.a.k;
import com.valvirel.genius.animation.BaseViewAnimator;

public final class ZoomInAnimator extends BaseViewAnimator {
  @Override
  public final void animateInto(View view)
  {
    // The starting translationY uses integer division, so a 99-pixel height starts 49 pixels down.
    getAnimatorSet().a(k.a(view, "scaleX", new float[] { 0.1F, 0.475F, 1.0F }), k.a(view, "scaleY", new float[] { 0.1F, 0.475F, 1.0F }), k.a(view, "translationX", new float[] { -view.getWidth(), 0.0F }), k.a(view, "translationY", new float[] { view.getHeight() / 2, 0.0F }), k.a(view, "alpha", new float[] { 0.0F, 1.0F, 1.0F }));
  }
}
