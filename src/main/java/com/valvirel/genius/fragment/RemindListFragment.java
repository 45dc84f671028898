/*
 * Shows reminders in 30-day pages, starting from the start of today, with a header entry before
 * the first reminder of each day. loadRemindList wires the listeners and loads the first page into
 * items. After that, LoadMoreListener starts LoadMoreTask, which queries the next window off the
 * main thread and appends the results in onPostExecute. All of these share pageIndex,
 * emptyPageCount and items, so setCallback must be called before loading; otherwise only the
 * listeners are wired. Exactly one active upcoming reminder is marked highlighted, and
 * RemindToggleListener moves that mark when a reminder is switched on or off.
 */
package com.valvirel.genius.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.valvirel.genius.activity.RemindActivity;
import com.valvirel.genius.remind.RemindConstants.RemindStatuses.RemindState;
import com.valvirel.genius.remind.RemindItem;
import com.valvirel.genius.remind.RemindList;
import com.valvirel.genius.remind.RemindManager;
import com.valvirel.genius.util.UserPrefs;
import com.valvirel.genius.widget.LoadMoreListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class RemindListFragment extends Fragment {
    RemindActivity.RemindListener callback;
    LoadMoreListView listView;
    LinearLayout newRemindButton;
    ArrayList<RemindItem> items = new ArrayList<>();
    SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm",Locale.CHINA);
    LayoutInflater inflater;
    /**
     * Unix seconds for today with the hour and minute cleared in the device's time zone; every
     * page window is measured from here.
     */
    private int todayStart;
    private int pageIndex = 1;
    /**
     * Counts pages that came back empty. LoadMoreListener stops loading after 2. It is reset only
     * when loadRemindList gets a non-empty first page.
     */
    int emptyPageCount = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        inflater = LayoutInflater.from(getActivity());
        Date date = new Date(System.currentTimeMillis());
        // Date.setHours and setMinutes work in local time, so the cut-off follows the device's
        // time zone.
        date.setHours(0);
        date.setMinutes(0);
        todayStart = (int)(date.getTime()/1000L);
    }

    View.OnClickListener itemClickListener = new RemindItemClickListener(this);

    BaseAdapter adapter = new RemindAdapter(this);

    private void populateItems(RemindList remindList, int startTime, boolean needsort) {
        // ranges[i] is the exclusive end of day i, counted from startTime. starts[i] stays 0 until
        // that day has received its header.
        int[] ranges = new int[30];
        int[] starts = new int[30];
        for (int i = 0; i < 30; i++) {
            ranges[i] = startTime + (i + 1) * 86400;
        }
        // A day header (id 0) goes before the first reminder of each of the next 30 days
        for (int i = 0; i < remindList.size(); i++) {
            RemindItem cur = remindList.get(i);
            for (int j = 0; j < 30; j++) {
                // Skips ahead to the first day whose end lies after the reminder. For example,
                // with startTime 1000, a reminder at 91000 fails day 0 (end 87400) and lands in
                // day 1 (end 173800). A reminder 30 or more days out matches no day and gets no
                // header.
                if (cur.getRemindTime() >= ranges[j])
                    continue;;
                // A day's header is added only once, before the first reminder seen for it, so the
                // headers are grouped correctly only when remindList is sorted by time. Headers
                // carry id 0, which is how other code tells them apart from real reminders (id >
                // 0).
                if (starts[j] == 0) {
                    starts[j] = (int)cur.getRemindTime();
                    items.add(new RemindItem(0, cur.getRemindTime(), "", "", 0, 0));
                }
                break;
            }
            items.add(cur);
        }
        // Only the first page sets the mark, so a page loaded later never adds a second
        // highlighted item.
        if (needsort) {
            // Mark the first upcoming active reminder
            for (int i = 0, count = items.size();i < count;i++) {
                RemindItem item = items.get(i);
                if (item.getId() > 0) {
                    if (item.getStatus() == 0
                            && item.getRemindTime() > System.currentTimeMillis() / 1000L) {
                        item.highlighted = true;
                        break;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public final void setCallback(RemindActivity.RemindListener callback) {
        this.callback = callback;
    }

    /**
     * Re-running resets the list to the first window of [todayStart, todayStart + 2592000) and
     * clears any earlier items. The adapter is notified before the refill so that the list never
     * shows stale rows.
     */
    public final void loadRemindList() {
        listView.setAdapter(adapter);
        listView.setOnLoadMoreListener(new LoadMoreListener(this));
        newRemindButton.setOnClickListener(new NewRemindClickListener(this));
        if (callback != null) {
            RemindManager remindManager = callback.getRemindManager();
            pageIndex = 1;
            int startTime = this.todayStart;
            int endTime = this.todayStart + 3600 * 24 * 30;
            try {
                RemindList remindList = remindManager.queryReminds(
                        UserPrefs.getNickname(), startTime, endTime, RemindState.All.getValue());
                items.clear();
                adapter.notifyDataSetChanged();
                // An empty or null first page leaves emptyPageCount as it was and adds no items.
                // onLoadingChanged(false) is still sent.
                if (remindList != null && remindList.size() > 0) {
                    emptyPageCount = 0;
                    populateItems(remindList, startTime, true /** needsort **/);
                }
                callback.onLoadingChanged(false);
            } catch (RemoteException ex) {
            }
        }
    }

    LoadMoreTask loadTask;

    /**
     * The query runs in doInBackground. The list is changed only in onPostExecute and onCancelled,
     * which run on the main thread.
     */
    final class LoadMoreTask extends AsyncTask {
        @Override
        protected final Object doInBackground(Object[] objs) {
            return fetchNextPage();
        }

        @Override
        protected final void onPostExecute(Object obj) {
            RemindList list = (RemindList) obj;
            listView.onLoadComplete();
            // Clearing loadTask before anything else lets LoadMoreListener start the next load
            // even when this page was empty.
            loadTask = null;
            if (list == null || list.size() == 0) {
                emptyPageCount++;
            } else {
                // The window start is rebuilt from the pageIndex that fetchNextPage has already
                // advanced. For example, after page 2 it is todayStart + 2592000, which matches
                // the query, so the day headers line up with that window.
                populateItems(list, todayStart + (pageIndex - 1) * 3600 * 24 * 30, false);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        protected final void onCancelled() {
            listView.onLoadComplete();
        }

        private RemindList fetchNextPage() {
            RemindList list = null;
            if (!isCancelled()) {
                // pageIndex moves forward even when the query then fails or returns nothing, so
                // the next load skips to the window after this one. With pageIndex 2, the window
                // is [todayStart + 2592000, todayStart + 5184000).
                pageIndex++;
                int startTime = todayStart + (pageIndex - 1) * 3600 * 24 * 30;
                int endTime = todayStart + pageIndex * 3600 * 24 * 30;
                try {
                    list = callback.getRemindManager().queryReminds(
                            UserPrefs.getNickname(), startTime, endTime, RemindState.All.getValue());
                } catch (RemoteException ex) {

                }
            }
            return list;
        }
    }
}
