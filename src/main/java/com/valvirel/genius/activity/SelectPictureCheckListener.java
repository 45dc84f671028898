/*
 * Reacts to one picture checkbox in SelectPictureActivity, capped at MAX_PICTURE_COUNT selections.
 * Either way the check goes, the send button label is refreshed with the current selection count.
 */
package com.valvirel.genius.activity;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.valvirel.genius.R;

/**
 * Keeps adapter.checkedItems and activity.selectedPictures in step with the checkbox at one position.
 */
final class SelectPictureCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SelectPictureActivity.PictureAdapter adapter;
    final int position;

    SelectPictureCheckListener(SelectPictureActivity.PictureAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // At the limit the check is reverted. The listener is detached around
            // setChecked(false) so the revert does not re-enter this method and run the uncheck
            // branch, then it is reattached.
            if (this.adapter.activity.selectedPictures.size() == SelectPictureActivity.MAX_PICTURE_COUNT) {
                button.setOnCheckedChangeListener(null);
                button.setChecked(false);
                button.setOnCheckedChangeListener(this);
                Toast.makeText(this.adapter.activity.getBaseContext(), R.string.send_picture_num_limit, Toast.LENGTH_SHORT).show();
                return;
            }
            this.adapter.checkedItems.put(this.position, this.adapter.activity.pictures.get(this.position));
            // contains keeps selectedPictures from holding the same picture twice when it is
            // checked again.
            if (!this.adapter.activity.selectedPictures.contains(this.adapter.activity.pictures.get(this.position))) {
                this.adapter.activity.selectedPictures.add(this.adapter.activity.pictures.get(this.position));
            }
        } else {
            this.adapter.checkedItems.remove(Integer.valueOf(this.position));
            this.adapter.activity.selectedPictures.remove(this.adapter.activity.pictures.get(this.position));
        }
        // The label is rebuilt from the rc_send_format string with the current size; for example,
        // three selected pictures fill the format with 3.
        String text = String.format(this.adapter.activity.getResources().getString(R.string.rc_send_format), Integer.valueOf(this.adapter.activity.selectedPictures.size()));
        this.adapter.activity.sendButton.setText(text);
    }
}
