package com.valvirel.genius.activity;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.valvirel.genius.R;

/**
 * Keeps checkedItems, selectedPictures and the count label in step for one grid position.
 */
final class PictureCheckedListener2 implements CompoundButton.OnCheckedChangeListener {
    final SelectPictureActivity.PictureAdapter PictureAdapter;// 外部对象
    final int position;

    //pos用于保存选中或取消 的 item 的位置
    PictureCheckedListener2(SelectPictureActivity.PictureAdapter adapter, int pos) {
        PictureAdapter = adapter;
        position = pos;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Once the count reaches exactly MAX_PICTURE_COUNT, the next check is blocked. The
            // return skips the label update because the count has not changed.
            if (PictureAdapter.activity.selectedPictures.size() == SelectPictureActivity.MAX_PICTURE_COUNT) {
                // 去除监听，防止setChecked再次触发这个监听
                buttonView.setOnCheckedChangeListener(null);
                buttonView.setChecked(false);
                // 设置监听
                buttonView.setOnCheckedChangeListener(this);
                Toast.makeText(PictureAdapter.activity.getBaseContext(), R.string.send_picture_num_limit, Toast.LENGTH_SHORT).show();
                return;
            }
            PictureAdapter.checkedItems.put(position, PictureAdapter.activity.pictures.get(position));
            // The contains guard stops a repeated check from adding the same picture twice.
            if (!PictureAdapter.activity.selectedPictures.contains(PictureAdapter.activity.pictures.get(position))) {
                PictureAdapter.activity.selectedPictures.add(PictureAdapter.activity.pictures.get(position));
            }
        } else {
            PictureAdapter.checkedItems.remove(Integer.valueOf(position));
            PictureAdapter.activity.selectedPictures.remove(PictureAdapter.activity.pictures.get(position));
        }
        // rc_send_format receives the current count, for example 3 after three checks.
        String send_format = PictureAdapter.activity.getResources().getString(R.string.rc_send_format);
        String text = String.format(send_format, PictureAdapter.activity.selectedPictures.size());
        PictureAdapter.activity.sendButton.setText(text);
    }
}
