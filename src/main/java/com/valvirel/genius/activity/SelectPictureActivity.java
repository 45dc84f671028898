/*
 * Lets the user pick pictures from the device's media store and send them back to the caller.
 * onCreate fills pictures before it attaches the adapter, so the grid's first layout sees every
 * picture. The adapter draws each position with a checkbox, and a new SelectPictureCheckedListener
 * on that checkbox updates the adapter's checkedItems, the activity's selectedPictures and the
 * send label. The send button puts selectedPictures into the result intent with RESULT_OK and
 * finishes.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valvirel.genius.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Grid of the media store's pictures. The checked ones, in the order they were checked, go back
 * to the caller (request 4099) under Intent.EXTRA_RETURN_RESULT.
 */
public class SelectPictureActivity extends Activity {

    /**
     * Upper bound on selectedPictures; SelectPictureCheckedListener refuses a check while the list
     * holds exactly this many.
     */
    static final int MAX_PICTURE_COUNT = 9;

    /**
     * Content URIs of all pictures, indexed by grid position; the adapter and the checkbox
     * listener both read it by position.
     */
    ArrayList<Uri> pictures = new ArrayList<>();
    /**
     * URIs in the order they were checked. The send button puts this same list into the result.
     */
    ArrayList<Uri> selectedPictures = new ArrayList<>();
    TextView sendButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_picture);
        // Runs before the adapter is set, so getCount already sees the full list.
        queryPictures();
        ((GridView) findViewById(R.id.picture_grid)).setAdapter(new PictureAdapter(this));
        sendButton = (TextView) findViewById(R.id.picture_send);
        // Starts the label at a count of 0; the checkbox listener rewrites it with the same format
        // after each change.
        sendButton.setText(String.format(getResources().getString(R.string.rc_send_format), 0));
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing checked sends nothing.
                if (selectedPictures.isEmpty()) {
                    return;
                }
                Intent data = new Intent();
                data.putParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT, selectedPictures);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    // the media store's pictures, newest first
    private void queryPictures() {
        // Only _id is fetched, and each id is appended to the images URI, so id 42 becomes
        // EXTERNAL_CONTENT_URI followed by /42.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, null, null, "_id desc");
        // A null cursor leaves pictures empty: the grid shows nothing and the send button has
        // nothing to return.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            pictures.add(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getString(0)));
        }
        cursor.close();
    }

    /**
     * Binds grid positions to activity.pictures. checkedItems maps each checked position to its
     * URI, and getView reads it to redraw a recycled cell's checkbox.
     */
    static final class PictureAdapter extends BaseAdapter {
        final SelectPictureActivity activity;
        final HashMap<Integer, Uri> checkedItems = new HashMap<>();

        PictureAdapter(SelectPictureActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return activity.pictures.size();
        }

        @Override
        public Object getItem(int position) {
            return activity.pictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                // Inflated without attaching, because the GridView adds the returned view itself.
                view = activity.getLayoutInflater().inflate(R.layout.layout_image_scrollor_item, parent, false);
            }
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.item_checkbox);
            // The listener is detached first, so showing a recycled row's state changes no selection.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(checkedItems.containsKey(position));
            // A new listener on each bind ties the checkbox to this position, replacing the one
            // from the view's previous position.
            checkBox.setOnCheckedChangeListener(new SelectPictureCheckedListener(this, position));
            ImageLoader.getInstance().displayImage(activity.pictures.get(position).toString(),
                    (ImageView) view.findViewById(R.id.item_image));
            return view;
        }
    }
}
