/*
 * Builds a grid of emoji cells once per fragment instance, sized to the panel height and the
 * screen width, and sends a tapped emoji as a text message. Each cell shows the drawable whose id
 * comes from getHeight of an ImageSize entry and carries getWidth as its tag. EmojiClickListener
 * reads that tag and calls sendEmoji, which turns the code point into a string for the text input
 * provider.
 */
package com.valvirel.genius.suggest;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.valvirel.genius.R;
import com.valvirel.genius.util.ScreenUtil;

import io.rong.message.TextMessage;

import java.util.List;

import rong.im.common.ProviderFactory;
import rong.im.model.ImageSize;
import rong.im.util.LinkifyHelper;

public class EmojiPanelFragment extends Fragment {

    private GridLayout gridLayout;
    private View rootView;
    View.OnClickListener clickListener = new EmojiClickListener(this);
    private int panelHeight, panelPadding;

    public EmojiPanelFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and its cells are built only on the first call; later calls return the same
        // cached view.
        if (rootView == null) {
            Context context = getContext();
            rootView = View.inflate(context, R.layout.layout_gridlayout, null);
            gridLayout = (GridLayout) rootView.findViewById(R.id.grid);

            Resources resources = context.getResources();
            panelPadding = resources.getDimensionPixelSize(R.dimen.face_panel_padding);
            int size = ScreenUtil.dipToPx(context, 40);
            panelHeight = resources.getDimensionPixelSize(R.dimen.panel_height);
            // Cells are 40dp squares, so the counts are floor divisions. A 240px panel with 20px
            // padding and 120px cells gives (240-20)/120 = 1 row, and a 1080px screen gives
            // (1080-20)/120 = 8 columns.
            int gridSizeHeight = (panelHeight - panelPadding) / size;
            int gridSizeWidth = (ScreenUtil.getScreenWidth(context) - panelPadding) / size;
            gridLayout.setColumnCount(gridSizeWidth);
            gridLayout.setRowCount(gridSizeHeight);
            int total = gridSizeHeight * gridSizeWidth;
            List<ImageSize> emojiList = LinkifyHelper.getEmojiList();
            // Clamping to the list size keeps emojiList.get(i) in range. A zero column count makes
            // total zero, so the division inside the loop never runs.
            if (total > emojiList.size()) {
                total = emojiList.size();
            }

            for (int i = 0; i < total; i++) {
                ImageView imageView = new ImageView(context);
                int padding = resources.getDimensionPixelSize(R.dimen.grid_padding);
                imageView.setPadding(padding, padding, padding, padding);
                imageView.setImageResource(emojiList.get(i).getHeight());
                ImageSize imageSize = emojiList.get(i);
                imageView.setTag(imageSize.getWidth());
                imageView.setBackgroundResource(R.drawable.face_bg_selector);
                imageView.setOnClickListener(clickListener);
                // Cells fill row by row: with 8 columns, index 9 lands at row 1, column 1.
                GridLayout.Spec row = GridLayout.spec(i / gridSizeWidth);
                GridLayout.Spec column = GridLayout.spec(i % gridSizeWidth);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(row, column);
                gridLayout.addView(imageView, params);
            }
        }
        return rootView;
    }

    public static void sendEmoji(int code) {
        if (code != -1) {
            StringBuilder sb = new StringBuilder();
            // toChars yields one char for a BMP code point and a surrogate pair above it; an
            // invalid code point throws IllegalArgumentException.
            char[] chars = Character.toChars(code);
            for (char c : chars) {
                sb.append(Character.toString(c));
            }
            TextMessage textMessage = TextMessage.obtain(sb.toString());
            ProviderFactory.requireInstance().getInputProvider(ProviderFactory.ChatInputType.Text).sendMessage(textMessage);
        }
    }

}
