/*
 * Builds a single-page emoji panel whose GridLayout is sized from the panel height and the screen
 * width. It fills the grid with one clickable ImageView per emoji, up to the number of cells.
 * Every view shares one click listener, and that listener forwards the tapped emoji's code to the
 * OnIndexClickListener set through setListener.
 */
package com.valvirel.genius.fragment.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.valvirel.genius.R;
import com.valvirel.genius.hash.ScreenUtils;

import io.rong.im.model.Emoji;
import io.rong.im.utils.AndroidEmoji;

import java.util.List;

public final class EmojiPagerAdapter extends PagerAdapter {

  /**
   * Panel padding, subtracted once from the height and once from the width before cells are
   * counted.
   */
  private int padding;
  View.OnClickListener itemClickListener = new EmojiClickListener(this);
  private GridLayout grid;
  private int panelHeight;
  private View panel;
    /**
     * Null until setListener is called, and EmojiClickListener checks for that before each call.
     */
    OnIndexClickListener listener;
    private Context context;

  public EmojiPagerAdapter(Context context) {
    this.context = context;
    panel = View.inflate(this.context, R.layout.layout_gridlayout, null);
    grid = (GridLayout) panel.findViewById(R.id.grid);
    padding = this.context.getResources().getDimensionPixelSize(R.dimen.face_panel_padding);
    int size = ScreenUtils.dip2px(this.context, 40);
    panelHeight = this.context.getResources().getDimensionPixelSize(R.dimen.panel_mini_height);
    // Integer division drops partial cells, e.g. height 300, padding 20 and cell size 80 give (300
    // - 20) / 80 = 3 rows.
    int row = (panelHeight - padding) / size;
    // With a screen width of 1080 the same numbers give (1080 - 20) / 80 = 13 columns, so 39
    // cells.
    int column = (ScreenUtils.getScreenWidth(this.context) - padding) / size;
    grid.setColumnCount(column);
    grid.setRowCount(row);
    int count = row * column;
    List<Emoji> emojis = AndroidEmoji.getEmojiList();
    // only as many emojis as fit into the panel
    int capacity = count > emojis.size() ? emojis.size() : count;
    for (int i = 0; i < capacity; i++) {
      ImageView view = new ImageView(this.context);
      // This local padding is the inner padding of each emoji and hides the panel padding field
      // inside the loop.
      int padding = this.context.getResources().getDimensionPixelSize(R.dimen.grid_padding);
      view.setPadding(padding, padding, padding, padding);
      view.setImageResource(emojis.get(i).getRes());
      view.setTag(emojis.get(i).getCode());
      view.setOnClickListener(this.itemClickListener);
      // Cells are filled row by row: with 13 columns, index 14 goes to row 1, column 1.
      int rowIndex = i / column;
      int col = i % column;
      grid.addView(view,
          new GridLayout.LayoutParams(GridLayout.spec(rowIndex), GridLayout.spec(col)));
    }
  }

    @Override
    public final int getCount() {
        // There is one page, holding the whole panel, so emojis beyond the cell count are not
        // shown anywhere.
        return 1;
    }

    @Override
    public final boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The same inflated panel is returned on every call, and destroyItem removes it again.
        container.addView(panel);
        return panel;
    }

    public final void setListener(OnIndexClickListener listener) {
        this.listener = listener;
    }
}
