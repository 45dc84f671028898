/*
 * Lets a drag move the folding part of FoldLinearLayout by changing its top margin, then animates
 * it to fully open (0) or fully folded (-foldHeight) on release. A down event records the finger's
 * y and the starting margin, move events shift the margin while folded is true, and up or cancel
 * picks the target and clears the flag. All events are consumed.
 */
package com.valvirel.genius.widget;

import android.view.MotionEvent;
import android.view.View;

final class FoldTouchListener implements View.OnTouchListener {

    final FoldLinearLayout layout;

    FoldTouchListener(FoldLinearLayout foldLinearLayout) {
        layout = foldLinearLayout;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // touchOffset holds the margin at the start of the drag, which tells up/cancel
                // whether the drag began open (0) or not.
                layout.folded = true;
                layout.foldProgress = motionEvent.getY();
                layout.touchOffset = layout.folderParams.topMargin;
                break;
            case MotionEvent.ACTION_MOVE:
                if (layout.folded) {
                    // Adds the finger's offset from the down position to the current top margin.
                    int newMargin = (int) (motionEvent.getY() - layout.foldProgress + layout.folderParams.topMargin);
                    layout.setFolderTopMargin(newMargin);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example with foldHeight 200 and foldThreshold 50. Starting open, release at -40
                // returns to 0 and release at -60 folds to -200. Starting elsewhere, release at
                // -170 (below -150) stays folded and release at -160 opens.
                if(layout.touchOffset == 0){
                    if(layout.folderParams.topMargin > - layout.foldThreshold){
                        FoldLinearLayout.FoldAnimation anim = layout.new FoldAnimation(0);
                        anim.setDuration(300);
                        layout.startAnimation(anim);
                    } else {
                        FoldLinearLayout.FoldAnimation animation = layout.new FoldAnimation(- layout.foldHeight);
                        animation.setDuration(300);
                        layout.startAnimation(animation);
                    }
                } else {
                    if(layout.folderParams.topMargin  < layout.foldThreshold - layout.foldHeight){
                        FoldLinearLayout.FoldAnimation animation = layout.new FoldAnimation(- layout.foldHeight);
                        animation.setDuration(300);
                        layout.startAnimation(animation);
                    } else {
                        FoldLinearLayout.FoldAnimation animation = layout.new FoldAnimation(0);
                        animation.setDuration(300);
                        layout.startAnimation(animation);
                    }
                }
                layout.folded = false;
                break;
        }
        // Returning true keeps this listener receiving the move and up events of the gesture.
        return true;
    }
}
