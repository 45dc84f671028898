/*
 * Lists city groups from CityUtil and returns the city the user taps. Each list row shows a group
 * header and up to eight cities in two lines of four cells. Every cell carries its CityItem as a
 * tag and shares one click listener, which sends the result back and closes the screen. initView
 * must run after the view fields are set; it installs the adapter and shows the current city from
 * the launching intent.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.im.utils.CityUtil;

import java.util.ArrayList;

public class PickCityActivity extends Activity {

    TextView titleView;
    ListView listView;
    TextView selectedCityView;

    String tips = "";

    /**
     * One listener serves every cell. It reads the item from the clicked view's tag, which getView
     * resets on each bind, so recycled rows report their current city.
     */
    private View.OnClickListener cityClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CityUtil.CityItem item = (CityUtil.CityItem) view.getTag();
            selectedCityView.setText(getResources().getString(R.string.cur_city, item.getText()));
            Intent intent = new Intent();
            // "city" carries the chosen text and "id" its city id. "tips" is handed back as it
            // came in the launching intent, or null if that intent had none.
            intent.putExtra("city", item.getText());
            intent.putExtra("id", String.valueOf(item.getId()));
            intent.putExtra("tips", tips);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    };

    // Fills up to four cells of a line with items[start, end) and hides the unused cells.
    private static void fillCityLine(ArrayList<CityUtil.CityItem> items, int start, int end,
            LinearLayout lineOne) {
        int i = start;
        int j = 0;
        for (; i < end && j < 4; j++, i++) {
            TextView textView = (TextView)lineOne.getChildAt(j);
            CityUtil.CityItem item = items.get(i);
            textView.setText(item.getText());
            textView.setTag(item);
            textView.setVisibility(View.VISIBLE);
        }
        // Leftover cells become INVISIBLE rather than GONE, so they still take space and the shown
        // cells keep their column positions. For example, items[4, 6) fills cells 0 and 1 and
        // hides cells 2 and 3. The line must hold at least four children.
        for (; j < 4; j++) {
            lineOne.getChildAt(j).setVisibility(View.INVISIBLE);
        }
    }

    final void initView() {
        listView.setAdapter(new CityAdapter());
        titleView.setText(R.string.pick_city);
        Intent intent = getIntent();
        String city = "";
        // With no intent, the selected-city text is left as it is and tips keeps its empty
        // default.
        if (intent != null) {
            city = intent.getStringExtra("city");
            tips = intent.getStringExtra("tips");
            // A missing or empty city extra is shown as an empty name.
            if (TextUtils.isEmpty(city)) {
                city = "";
            }
            selectedCityView.setText(getResources().getString(R.string.cur_city, city));
        }

    }

    class CityHolder {
        @Bind(R.id.py_header)
        TextView mPY;
        @Bind(R.id.city_line_one)
        LinearLayout mLineOne;
        @Bind(R.id.city_line_two)
        LinearLayout mLineTwo;
    }

    final class CityAdapter extends BaseAdapter {

        @Override
        public final int getCount() {
            return CityUtil.getInstants().getGroupCount();
        }

        @Override
        public final Object getItem(int position) {
            return null;
        }

        @Override
        public final long getItemId(int position) {
            return 0;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            CityHolder holder;
            // Listeners are attached only when a row is first inflated. A recycled row gets its
            // holder back from the tag and keeps the listeners it already has.
            if (convertView == null) {
                convertView = View.inflate(getBaseContext(), R.layout.layout_city_item, null);
                holder = new CityHolder();

                ButterKnife.bind(holder, convertView);

                int i = 0;
                for (; i < holder.mLineOne.getChildCount(); i++) {
                    holder.mLineOne.getChildAt(i).setOnClickListener(cityClickListener);
                }
                for (i = 0; i < holder.mLineTwo.getChildCount(); i++) {
                    holder.mLineTwo.getChildAt(i).setOnClickListener(cityClickListener);
                }
                convertView.setTag(holder);
            } else {
                holder = (CityHolder)convertView.getTag();
            }

            ArrayList<CityUtil.CityItem> items = CityUtil.getInstants().getGroupAt(position);

            int count = items.size();
            // Rows show at most eight cities; for example, a group of 11 shows only its first 8.
            if (count > 8) {
                count = 8;
            }

            // The header comes from the first item, so each group must hold at least one item. A
            // '#' key shows the frequent-cities label instead of a letter.
            CityUtil.CityItem item = items.get(0);
            if (item.getPy() == '#') {
                holder.mPY.setText(R.string.freq_city);
            } else {
                holder.mPY.setText(String.valueOf(items.get(0).getPy()));
            }

            // With 6 items, line one takes items 0 to 3 and line two takes items 4 and 5. With 3
            // items, line one takes all three and line two is GONE, which frees its height.
            if (count > 4) {
                holder.mLineOne.setVisibility(View.VISIBLE);
                fillCityLine(items, 0, 4, holder.mLineOne);

                holder.mLineTwo.setVisibility(View.VISIBLE);
                fillCityLine(items, 4, count, holder.mLineTwo);
            } else {
                holder.mLineOne.setVisibility(View.VISIBLE);
                fillCityLine(items, 0, count, holder.mLineOne);

                holder.mLineTwo.setVisibility(View.GONE);
            }

            return convertView;
        }
    }
}
