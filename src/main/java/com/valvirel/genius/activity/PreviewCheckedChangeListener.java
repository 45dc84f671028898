/*
 * Checkbox handler for PreviewPictureActivity. It marks the picture at currentIndex with the new
 * checked state, recounts the checked pictures and sets the send button's label and clickability
 * from that count.
 */
package com.valvirel.genius.activity;

import android.graphics.Color;
import android.widget.CompoundButton;

import com.valvirel.genius.R;

import java.util.Iterator;

final class PreviewCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  final PreviewPictureActivity activity;

  PreviewCheckedChangeListener(PreviewPictureActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton checkbox, boolean checked) {
    // currentIndex must be a valid index into pictures, or get throws.
    if (checked) {
      this.activity.pictures.get(this.activity.currentIndex).setChecked(true);
    } else {
      this.activity.pictures.get(this.activity.currentIndex).setChecked(false);
    }

    // The count is a full rescan instead of an increment, so it stays correct whatever state the
    // other items hold.
    int count = 0;
    Iterator iterator = this.activity.pictures.iterator();
    while (iterator.hasNext()) {
      PreviewPictureActivity.PictureItem item = (PreviewPictureActivity.PictureItem) iterator.next();
      if (item.checked) {
        count += 1;
      } else {
        count += 0;
      }
    }

    String sendButtonText = String.format(this.activity.getResources().getString(R.string.rc_send_format), new Object[]{Integer.valueOf(count)});
    this.activity.sendButton.setText(sendButtonText);
    // For example, two checked items give a clickable black_4 label reading the formatted 2, while
    // zero greys the label out and disables clicks.
    if (count > 0) {
      this.activity.sendButton.setTextColor(this.activity.getResources().getColor(R.color.black_4));
      this.activity.sendButton.setClickable(true);
    } else {
      this.activity.sendButton.setTextColor(Color.GRAY);
      this.activity.sendButton.setClickable(false);
    }
  }
}
