/*
 * Handles one grid checkbox. A check records the picture both in the adapter's position map and in
 * the activity's ordered selection, and an uncheck removes it from both. The cap test runs before
 * anything is recorded, so a refused check changes no state. After every accepted change the send
 * label shows the new size of selectedPictures.
 */
package com.valvirel.genius.activity;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.valvirel.genius.R;

/**
 * Keeps checkedItems, selectedPictures and the count label in step for one grid position.
 */
final class SelectPictureCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SelectPictureActivity.PictureAdapter adapter;// 外部对象
    final int position;

    //pos用于保存选中或取消 的 item 的位置
    SelectPictureCheckedListener(SelectPictureActivity.PictureAdapter adapter, int pos) {
        this.adapter = adapter;
        position = pos;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Once the count reaches exactly MAX_PICTURE_COUNT, the next check is blocked. The
            // return skips the label update because the count has not changed.
            if (adapter.activity.selectedPictures.size() == SelectPictureActivity.MAX_PICTURE_COUNT) {
                // 去除监听，防止setChecked再次触发这个监听
                buttonView.setOnCheckedChangeListener(null);
                buttonView.setChecked(false);
                // 设置监听
                buttonView.setOnCheckedChangeListener(this);
                Toast.makeText(adapter.activity.getBaseContext(), R.string.send_picture_num_limit, Toast.LENGTH_SHORT).show();
                return;
            }
            // Keyed by position, so getView can restore this box when the cell is recycled.
            adapter.checkedItems.put(position, adapter.activity.pictures.get(position));
            // The contains guard stops a repeated check from adding the same picture twice.
            if (!adapter.activity.selectedPictures.contains(adapter.activity.pictures.get(position))) {
                adapter.activity.selectedPictures.add(adapter.activity.pictures.get(position));
            }
        } else {
            adapter.checkedItems.remove(Integer.valueOf(position));
            // ArrayList.remove(Object) drops the matching URI and keeps the other selections in
            // their order; for example, unchecking the second of A, B, C leaves A, C.
            adapter.activity.selectedPictures.remove(adapter.activity.pictures.get(position));
        }
        // rc_send_format receives the current count, for example 3 after three checks.
        String send_format = adapter.activity.getResources().getString(R.string.rc_send_format);
        String text = String.format(send_format, adapter.activity.selectedPictures.size());
        adapter.activity.sendButton.setText(text);
    }
}
