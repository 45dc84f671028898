/*
 * Lets the user page through pictures and tick which ones to send. One PictureItem per incoming
 * Uri holds a checked flag, and the pager, check box and send button share that list with
 * currentIndex. Turning a page sets the box from that page's flag. Toggling the box writes back
 * into pictures at currentIndex through PreviewPictureCheckedListener, which also relabels the
 * send button.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valvirel.genius.R;
import com.valvirel.genius.fragment.PhotoPreviewFragment;

import java.util.ArrayList;

/**
 * Pages through the pictures given in the "ArrayList" extra, all checked at first. Send returns
 * the still checked ones under "PREVIEW_RESULT" with result code 1.
 */
public class PreviewPictureActivity extends Activity {

    /**
     * Package-private so PreviewPictureCheckedListener can read and change the flags. Its order
     * matches the incoming list and the pager positions.
     */
    ArrayList<PictureItem> pictures = new ArrayList<>();
    /**
     * Starts at 0, matching the pager's first page; only onPageSelected changes it.
     */
    int currentIndex;
    /**
     * Package-private so the checked-change listener can relabel and enable it.
     */
    TextView sendButton;
    private CheckBox checkBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_picture);
        // A missing extra leaves pictures empty instead of failing here.
        ArrayList<Uri> uris = getIntent().getParcelableArrayListExtra("ArrayList");
        if (uris != null) {
            for (Uri uri : uris) {
                pictures.add(new PictureItem(uri));
            }
        }
        sendButton = (TextView) findViewById(R.id.preview_send);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the checked Uris in page order, so the caller gets them in the order it
                // sent them.
                ArrayList<Uri> result = new ArrayList<>();
                for (PictureItem item : pictures) {
                    if (item.checked) {
                        result.add(item.uri);
                    }
                }
                Intent data = new Intent();
                data.putParcelableArrayListExtra("PREVIEW_RESULT", result);
                // The result code is the literal 1, not RESULT_OK (-1), so the caller must test
                // for 1.
                setResult(1, data);
                finish();
            }
        });
        checkBox = (CheckBox) findViewById(R.id.preview_check);
        checkBox.setOnCheckedChangeListener(new PreviewPictureCheckedListener(this));
        ViewPager pager = (ViewPager) findViewById(R.id.preview_pager);
        pager.setAdapter(new PicturePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Set before the box changes, so a listener fired by setChecked writes to the
                // newly shown picture, not the old one.
                currentIndex = position;
                // CompoundButton fires the listener only when the state actually flips. If the new
                // page's flag equals the box's state, nothing is rewritten or recounted.
                checkBox.setChecked(pictures.get(position).checked);
            }
        });
        // The box starts unchecked, so this fires the listener, which labels the send button.
        checkBox.setChecked(true);
    }

    final class PicturePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are fragments, so a view matches when it is that fragment's root view.
            return view == ((PhotoPreviewFragment) object).getView();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoPreviewFragment page = new PhotoPreviewFragment();
            page.setImageUri(pictures.get(position).uri);
            // commitAllowingStateLoss avoids the exception a plain commit throws after the state
            // is saved. executePendingTransactions then runs it at once, so the page's view exists
            // before the pager asks isViewFromObject.
            getFragmentManager().beginTransaction().add(container.getId(), page).commitAllowingStateLoss();
            getFragmentManager().executePendingTransactions();
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removal is likewise run at once, so a page scrolled far away gives up its fragment
            // right away.
            getFragmentManager().beginTransaction().remove((PhotoPreviewFragment) object).commitAllowingStateLoss();
            getFragmentManager().executePendingTransactions();
        }
    }

    static final class PictureItem {
        final Uri uri;
        /**
         * Boxed Boolean that starts TRUE, so every picture counts as selected until unticked.
         */
        Boolean checked = Boolean.TRUE;

        PictureItem(Uri uri) {
            this.uri = uri;
        }

        void setChecked(Boolean checked) {
            this.checked = checked;
        }
    }
}
