/*
 * Loads the user's finished reminders page by page and flattens them into remindItems, which
 * RemindListAdapter renders as day header rows followed by reminder rows. loadHistory must run
 * only after titleView and listView are assigned. It resets paging, attaches the adapter and a
 * load-more listener, and requests page 0. Later pages are appended by the load-more callback,
 * with the loading flag preventing overlap. leaveAndReport reports the time spent since
 * loadHistory and then navigates back.
 */
package com.valvirel.genius.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.app.smartapi.json.ScheduleList;
import com.valvirel.genius.R;
import com.valvirel.genius.hash.UmengEvents;
import com.valvirel.genius.hash.UserSession;
import com.valvirel.genius.remind.RemindItem;
import com.valvirel.genius.widget.LoadMoreListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class RemindHistoryFragment extends Fragment {
    TextView titleView;
    LayoutInflater inflater;
    LoadMoreListView listView;
    /**
     * Formats the day header text; the pattern ends with a space and uses the default locale,
     * unlike timeFormat.
     */
    SimpleDateFormat dayFormat;

    SimpleDateFormat timeFormat;
    /**
     * Read directly by RemindListAdapter. Header entries (view type 0) and reminder entries (view
     * type 1) are interleaved in display order.
     */
    ArrayList<RemindItem> remindItems;
    /**
     * Keyed by dayStamp; an entry means that day already has a header row, so later reminders on
     * it add none.
     */
    HashMap<Integer, String> dayLabels;
    BaseAdapter adapter;
    Calendar calendar;
    /**
     * Last page fetched. The first request uses 0, and each load-more asks for loadedPage + 1,
     * bumping it only when that page returns schedules.
     */
    int loadedPage;
    /**
     * Cleared in both the success and error paths of a load-more request.
     */
    boolean loading;
    /**
     * Stays zero until loadHistory runs, so leaving earlier reports no duration.
     */
    private long startTime;

    public RemindHistoryFragment() {
        this.dayFormat = new SimpleDateFormat("yyyy-MM-dd ");
        this.timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
        this.remindItems = new ArrayList<>();
        this.dayLabels = new HashMap<>();
        this.calendar = Calendar.getInstance(Locale.CHINA);
        this.loadedPage = 0;
        this.loading = false;
        this.startTime = 0L;
        // The adapter reads inflater, which is only set in loadHistory, so it cannot build rows
        // before then.
        this.adapter = new RemindListAdapter(this);
    }

    final void leaveAndReport() {
        if (startTime > 0) {
            // Elapsed milliseconds since loadHistory, narrowed to int.
            UmengEvents.trackDuration(getActivity(), (int) (SystemClock.elapsedRealtime() - startTime), "历史提醒");
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    final void loadHistory() {
        this.startTime = SystemClock.elapsedRealtime();
        this.inflater = LayoutInflater.from(getActivity());
        this.loadedPage = 0;
        this.titleView.setText(R.string.history_title);
        this.listView.setAdapter(this.adapter);
        this.listView.setLoadMoreListener(new LoadMoreListView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (loading) {
                    listView.onLoadMoreComplete();
                    return;
                }
                loading = true;
                // Example: after the first load loadedPage is 0, so page 1 is requested; if it
                // returns items loadedPage becomes 1 and the next request is page 2. An empty page
                // leaves loadedPage unchanged, so the same page is requested again.
                SmartApi.peekInstance().getFinishedSchedules(UserSession.getUserToken(), loadedPage + 1, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        ScheduleList scheduleList = (ScheduleList) response;
                        if (scheduleList.getErrorCode() == 0) {
                            ArrayList<ScheduleList.Schedule> schedules = scheduleList.getSchedules();
                            if (schedules != null && schedules.size() > 0) {
                                loadedPage++;
                                for (int i = 0; i < schedules.size(); i++) {
                                    ScheduleList.Schedule value = schedules.get(i);
                                    int remindTime = value.getNextRemindTime();
                                    // remindTime is in seconds; the 1000L factor keeps the product
                                    // in long so it cannot overflow int.
                                    calendar.setTime(new Date(remindTime * 1000L));
                                    calendar.set(11, 0);
                                    calendar.set(12, 0);
                                    calendar.set(13, 0);
                                    // Three calendar fields were zeroed above and the remainder is
                                    // truncated to whole seconds. Reminders that yield the same
                                    // dayStamp share one header, which uses dayStamp as its time.
                                    int dayStamp = (int) (calendar.getTimeInMillis() / 1000L);
                                    String day = dayFormat.format(calendar.getTime());
                                    String macro = value.getLoop();
                                    // A header goes in only before the first reminder seen for its
                                    // dayStamp. Reminders for that day met later, including on
                                    // later pages, are appended without one.
                                    if (dayLabels.get(dayStamp) == null) {
                                        remindItems.add(new RemindItem(0, dayStamp, "", macro, 0, 0));
                                        dayLabels.put(dayStamp, day);
                                    }
                                    remindItems.add(new RemindItem(value.getScheduleId(), remindTime, value.getText(), macro, value.getScheduleId(), 1));
                                }
                            }
                        }

                        // Bound to the looper of the thread running this callback. The post defers
                        // the refresh and the flag reset until this callback returns.
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyDataSetChanged();
                                listView.onLoadMoreComplete();
                                loading = false;
                            }
                        });

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                loading = false;
                                listView.onLoadMoreComplete();
                            }
                        });

                    }
                });
            }
        });

        SmartApi.peekInstance().getFinishedSchedules(UserSession.getUserToken(), this.loadedPage, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                ScheduleList scheduleList = (ScheduleList) response;
                if (scheduleList.getErrorCode() == 0) {
                    ArrayList<ScheduleList.Schedule> schedules = scheduleList.getSchedules();
                    // Only a zero error code replaces the list; on a non-zero code or a transport
                    // error, the current items stay as they are.
                    remindItems.clear();
                    dayLabels.clear();
                    if (schedules != null) {
                        for (int i = 0; i < schedules.size(); i++) {
                            ScheduleList.Schedule value = schedules.get(i);
                            int remindTime = value.getNextRemindTime();
                            calendar.setTime(new Date(remindTime * 1000L));
                            calendar.set(11, 0);
                            calendar.set(12, 0);
                            calendar.set(13, 0);
                            int dayStamp = (int) (calendar.getTimeInMillis() / 1000L);
                            String day = dayFormat.format(calendar.getTime());
                            String macro = value.getLoop();
                            if (dayLabels.get(dayStamp) == null) {
                                remindItems.add(new RemindItem(0, dayStamp, "", macro, 0, 0));
                                dayLabels.put(dayStamp, day);
                            }
                            remindItems.add(new RemindItem(value.getScheduleId(), remindTime, value.getText(), macro, value.getScheduleId(), 1));
                        }
                    }
                }

                Handler handler = new Handler();
                // The first page's refresh is posted with a 100 ms delay rather than run
                // immediately.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                }, 100L);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

    }

}
