/*
 * Draws a rounded-rectangle progress bar. The whole bounds are filled in the fill color. While
 * progress is strictly between 0 and 1, the track color is drawn over a left-hand part whose width
 * starts at the configured offset and grows with progress.
 */
package com.valvirel.genius.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.valvirel.genius.R;

public final class RoundRectProgress extends ProgressState {
  private Paint fillPaint = new Paint();
  private Paint trackPaint = new Paint();
  private float progress = 0.f;
  private int radius;

  public RoundRectProgress(Context context) {
    super(context);
    fillPaint.setColor(context.getResources().getColor(R.color.orange_main_6));
    fillPaint.setStrokeCap(Paint.Cap.ROUND);
    fillPaint.setAntiAlias(true);
    fillPaint.setStyle(Paint.Style.FILL);
    trackPaint.setAntiAlias(true);
    trackPaint.setStyle(Paint.Style.FILL);
    trackPaint.setColor(context.getResources().getColor(R.color.black_tran_12));
    trackPaint.setStrokeCap(Paint.Cap.ROUND);
    radius = context.getResources().getDimensionPixelSize(R.dimen.voice_item_round);
  }

  @Override protected final void setProgress(final float progress) {
    this.progress = progress;
  }

  @Override protected final void prepare() {
    // Resets to 0, so no overlay is drawn until the animator's first update.
    progress = 0.f;
  }

  @Override protected final void drawFrame(final Canvas canvas, final Rect bounds) {
    canvas.save();
    final RectF rect = new RectF(bounds);
    canvas.drawRoundRect(rect, radius, radius,fillPaint);
    // At exactly 0 or 1, only the base rounded rectangle is drawn.
    if (progress > 0.f && progress < 1.f) {
      final RectF clipRect = new RectF(bounds);
      // The right edge is width × (offset + progress × (1 − offset)). For example, width 200,
      // offset 0.2 and progress 0.5 give 200 × 0.6 = 120.
      clipRect.right = clipRect.width() * (offset + progress * (1.f - offset));
      // Clipping the full rounded rectangle keeps the overlay's left corners matched to the base
      // shape and cuts its right end off square.
      canvas.clipRect(clipRect);
      canvas.drawRoundRect(rect, radius, radius, trackPaint);
    }
    // Restoring the canvas removes the clip before any later drawing.
    canvas.restore();
  }
}
