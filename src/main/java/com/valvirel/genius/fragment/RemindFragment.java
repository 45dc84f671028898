/*
 * Shows the user's reminders from the start of today onward, fetched in 30-day pages through the
 * callback's RemindConnection. setupView loads the first page on the calling thread and highlights
 * the next upcoming active reminder. Later pages come from LoadMoreTask when the list asks for
 * more. Both paths go through appendItems, which inserts day headers into the shared items list
 * and refreshes the adapter.
 */
package com.valvirel.genius.fragment;

import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvirel.genius.R;
import com.valvirel.genius.activity.RemindActivity;
import com.valvirel.genius.hash.UserSession;
import com.valvirel.genius.remind.RemindConnection;
import com.valvirel.genius.remind.RemindItem;
import com.valvirel.genius.remind.RemindList;
import com.valvirel.genius.widget.LoadMoreListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class RemindFragment extends Fragment {
    LoadMoreListView listView;
    TextView title;
    ImageView backButton;

    LoadMoreTask loadTask;
    TextView historyButton;

    LinearLayout new_remind;

    /**
     * The host callback, set through setListener; setupView queries only when it is set.
     */
    RemindActivity.RemindCallback listener;

    /**
     * Holds the rows in display order, with id-0 header entries mixed among reminders;
     * RemindAdapter and the click listeners index it by row position.
     */
    ArrayList< RemindItem > items = new ArrayList<RemindItem>();
    LayoutInflater inflater;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    /**
     * Seconds since the epoch for today with the hour and minute set to zero; every page range is
     * counted from this value.
     */
    private int dayStart;

    private int page = 1;
    /**
     * Counts load-more pages that came back empty or failed; RemindLoadMoreListener stops starting
     * tasks once this reaches 2.
     */
    int emptyPageCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflater = LayoutInflater.from(getActivity());

        Date now = new Date(System.currentTimeMillis());
        now.setHours(0);
        now.setMinutes(0);
        dayStart = (int)(now.getTime() / 1000);
    }

    private void appendItems(RemindList remindList, int startTimestamp, boolean selectNext) {
        final int MONTH_DAYS = 30;
        final int DAY_SECONDS = 24 * 60 * 60;

        int[] timeBuckets = new int[MONTH_DAYS];
        int[] showBuckets = new int[MONTH_DAYS];

        for (int i = 0; i < MONTH_DAYS; i++) {
            timeBuckets[i] = startTimestamp + (i + 1) * DAY_SECONDS;
        }

        // a date header goes before the first reminder of each day
        for (int i = 0; i < remindList.getCount(); i++) {
            RemindItem item = remindList.getItem(i);
            for (int j = 0; j < MONTH_DAYS; j++) {
                // Bucket j ends at startTimestamp + (j+1) days, and the first bucket whose end
                // lies above the item's time is its day. With start S, a time of S+90000 is not
                // below S+86400 but is below S+172800, so it falls in bucket 1. A time at or past
                // S plus 30 days matches no bucket and gets no header.
                if (item.getTime() < timeBuckets[j]) {
                    if (showBuckets[j] == 0) {
                        showBuckets[j] = (int)item.getTime();
                        items.add(new RemindItem(0, item.getTime(), "", "", 0, 0));
                    }
                    break;
                }
            }
            items.add(item);
        }

        // Only setupView asks for this. The first row with a positive id, state 0 and a time after
        // now is highlighted, and the search stops there.
        if (selectNext) {
            for (int i = 0; i < items.size(); i++) {
                RemindItem item = items.get(i);
                if (item.getId() > 0 && item.getState() == 0) {
                    if (item.getTime() > System.currentTimeMillis() / 1000) {
                        item.highlighted = true;
                        break;
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    BaseAdapter adapter = new RemindAdapter(this);

    View.OnClickListener itemClickListener = new ItemClickListener(this);

    final class LoadMoreTask extends AsyncTask< Void, Void, RemindList > {
        /**
         * Runs on the background thread. page is raised here and read again in onPostExecute to
         * rebuild the same range for appendItems.
         */
        private RemindList loadPage() {
            if (isCancelled()) {
                return null;
            }
            ++ page;
            // each page covers 30 days
            int start = dayStart + (page - 1) * 2592000;
            // For page 2 the range runs from dayStart + 2592000 to dayStart + 5184000.
            int end = dayStart + page * 2592000;
            try {
                return listener.getRemindController().queryReminds(UserSession.getUserId(), start, end, -1);
            } catch (RemoteException e) {
                return null;
            }
        }

        @Override
        protected final RemindList doInBackground(Void... voids) {
            return loadPage();
        }

        @Override
        protected final void onPostExecute(RemindList list) {
            // The loading state and loadTask are cleared first, so another load can start even
            // when this page turned out empty.
            listView.onLoadMoreComplete();
            loadTask = null;
            // A null list, from cancellation or a RemoteException, counts as an empty page just
            // like a page with no reminders.
            if (list == null || list.getCount() == 0) {
                ++ emptyPageCount;
            } else {
                appendItems(list, dayStart + (page - 1) * 2592000, false);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        protected final void onCancelled() {
            listView.onLoadMoreComplete();
        }
    }

    public final void setupView() {
        listView.setAdapter(adapter);
        listView.setLoadMoreListener(new RemindLoadMoreListener(this));
        historyButton.setText(R.string.view_history);
        historyButton.setVisibility(View.VISIBLE);
        historyButton.setOnClickListener(new HistoryClickListener(this));

        title.setText(R.string.remind_title);
        backButton.setOnClickListener(new BackClickListener(this));
        new_remind.setOnClickListener(new NewRemindClickListener(this));

        if (listener != null) {
            RemindConnection connection = listener.getRemindController();
            // A full reload resets page to 1 and clears items before appending the result, so rows
            // from an earlier load are not kept.
            page = 1;
            int start = dayStart;
            int end = dayStart + 2592000;
            try {
                RemindList remindList = connection.queryReminds(UserSession.getUserId(), start, end, -1);
                items.clear();
                adapter.notifyDataSetChanged();

                if (remindList != null && remindList.getCount() > 0) {
                    emptyPageCount = 0;
                    appendItems(remindList, start, true);
                }
                listener.onLoading(false);
            } catch (RemoteException e) {
            }
        }
    }

    public final void setListener(RemindActivity.RemindCallback listener) {
        this.listener = listener;
    }
}
