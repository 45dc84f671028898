package com.valvirel.genius.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvirel.genius.R;
import com.valvirel.genius.fragment.adapter.MessageListAdapter;
import com.valvirel.genius.hash.UserSession;

import io.rong.im.RcIM;
import io.rong.im.common.InfoManager;
import io.rong.im.common.extra.CarItemMessageContent;
import io.rong.im.model.Event;
import io.rong.im.model.UIMessage;
import io.rong.im.utils.CityUtil;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;
import java.util.Locale;

/**
 * The chat list of one conversation: loads the latest messages and, scrolled to the top, older
 * ones through InfoManager (which turns card JSON into card contents); adds sent and received
 * messages as RcIM posts them, keeps the list at the bottom, counts new messages that arrive
 * while the user reads further up, and resends a failed message when its warning is tapped.
 */
public class MessageListFragment extends UriFragment implements Handler.Callback, AbsListView.OnScrollListener {

    /**
     * Implemented by the screen that holds the list.
     */
    public interface Listener {
    }

    MessageListAdapter adapter;
    ListView listView;
    Handler handler;
    View headerView;
    boolean hasMore = true;
    Conversation conversation;
    TextView newMessageView;
    TextView unreadBadge;
    int unreadCount;
    int unreadMessageCount;
    boolean showUnreadCount = true;
    View scrollBadgeLayout;
    GestureDetector gestureDetector;
    private Listener listener;
    private boolean loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(this);
        adapter = new MessageListAdapter(getActivity());
        adapter.setListener(new ResendMessageListener(this));
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_list, container, false);
        listView = (ListView) view.findViewById(R.id.rc_list);
        newMessageView = (TextView) view.findViewById(R.id.rc_new_message_count);
        scrollBadgeLayout = view.findViewById(R.id.rc_unread_message_layout);
        unreadBadge = (TextView) view.findViewById(R.id.rc_unread_message_count);
        headerView = inflater.inflate(R.layout.layout_message_list_header, listView, false);
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        gestureDetector = new GestureDetector(getActivity(), new ListGestureListener(this));
        listView.setOnTouchListener(new ListTouchListener(this));
        scrollBadgeLayout.setOnClickListener(new ScrollToBottomClickListener(this));
        return view;
    }

    @Override
    public void onDestroy() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The URI names the conversation: its type as the last path segment, the targetId as query.
     */
    @Override
    protected final void onUriSet(Uri uri) {
        Conversation.ConversationType type = Conversation.ConversationType.valueOf(
                uri.getLastPathSegment().toUpperCase(Locale.US));
        conversation = Conversation.obtain(type, uri.getQueryParameter("targetId"), uri.getQueryParameter("title"));
        handler.post(new AdapterRefreshRunnable(this));
        handler.sendEmptyMessage(1);
    }

    @Override
    public boolean handleMessage(android.os.Message msg) {
        switch (msg.what) {
            case 1:
                // the latest page
                InfoManager.getInstance().getLatestMessages(conversation.getConversationType(), conversation.getTargetId(), 30,
                        new HistoryPageCallback(this));
                break;
            case 2:
            case 6:
                // the newest page (or, after the new-messages badge, the 150 newest), oldest first
                List<UIMessage> messages = (List<UIMessage>) msg.obj;
                adapter.clear();
                adapter.addAll(messages);
                if (messages.size() < (msg.what == 2 ? 30 : unreadMessageCount) && headerView != null) {
                    hasMore = false;
                    listView.removeHeaderView(headerView);
                    headerView = null;
                }
                adapter.notifyDataSetChanged();
                if (msg.what == 6) {
                    listView.setSelection(0);
                } else {
                    scrollToBottom();
                }
                break;
            case 10:
                scrollToBottom();
                break;
            case 12:
                InfoManager.getInstance().getLatestMessages(conversation.getConversationType(), conversation.getTargetId(),
                        unreadMessageCount, new HistoryMessagesCallback(this));
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Called when a page of older messages has been put on top of the list.
     */
    final void onHistoryLoaded() {
        loading = false;
        adapter.notifyDataSetChanged();
    }

    /**
     * The user has seen the newest messages: nothing is counted as unread any more.
     */
    final void setRemoteLatestMessageRead() {
        unreadMessageCount = 0;
        conversation.setUnreadMessageCount(0);
    }

    private void scrollToBottom() {
        listView.setSelection(listView.getCount() - 1);
    }

    private boolean isCurrentConversation(Message message) {
        return conversation != null && message.getConversationType() == conversation.getConversationType()
                && conversation.getTargetId().equals(message.getTargetId());
    }

    /**
     * A message as the list shows it: card JSON in a text's extra becomes its card content.
     */
    private static UIMessage toUIMessage(Message message) {
        UIMessage uiMessage = UIMessage.obtain(message);
        InfoManager.getInstance().convertMessageContent(uiMessage);
        return uiMessage;
    }

    private int findMessage(int messageId) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((UIMessage) adapter.getItem(i)).getMessageId() == messageId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A message of this conversation that was stored for sending (or inserted): it is added, or
     * replaces the row of the same id.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(Message message) {
        if (!isCurrentConversation(message)) {
            return;
        }
        int index = findMessage(message.getMessageId());
        if (index >= 0) {
            UIMessage item = (UIMessage) adapter.getItem(index);
            item.setSentStatus(message.getSentStatus());
            item.setSentTime(message.getSentTime());
        } else {
            adapter.add(toUIMessage(message));
        }
        adapter.notifyDataSetChanged();
        scrollToBottom();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(Event.MessageSentStatusEvent event) {
        int index = findMessage(event.getMessageId());
        if (index >= 0) {
            ((UIMessage) adapter.getItem(index)).setSentStatus(event.getSentStatus());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Deleted messages (a booking card once its order is placed) leave the list, which then fits
     * its scrolling to what is left.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(Event.MessageDeleteEvent event) {
        for (int messageId : event.getMessageIds()) {
            int index = findMessage(messageId);
            if (index >= 0) {
                adapter.removeAt(index);
            }
        }
        adapter.notifyDataSetChanged();
        handler.post(new ListScrollAdjustRunnable(this));
    }

    /**
     * A received message is added; when the user reads further up the list stays where it is and
     * the badge counts it.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(Event.OnReceiveMessageEvent event) {
        Message message = event.getMessage();
        if (!isCurrentConversation(message) || findMessage(message.getMessageId()) >= 0) {
            return;
        }
        boolean atBottom = listView.getLastVisiblePosition() >= listView.getCount() - 1;
        adapter.add(toUIMessage(message));
        adapter.notifyDataSetChanged();
        if (atBottom) {
            scrollToBottom();
        } else {
            unreadCount++;
            unreadBadge.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
            scrollBadgeLayout.setVisibility(View.VISIBLE);
            unreadBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The one-key taxi was allowed: a booking card with the city and origin of the session's
     * location is put into this conversation, unless one already ends it. The event's flag (set
     * by CarPermissionCallback when only service hours allow it) makes it a fake order.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(Event.OKCarEvent event) {
        if (adapter.getCount() > 0 && ((UIMessage) adapter.getItem(adapter.getCount() - 1)).getContent() instanceof CarItemMessageContent) {
            handler.sendEmptyMessageDelayed(10, 120);
            return;
        }
        CarItemMessageContent content = new CarItemMessageContent();
        content.setFakeOrder(event.isGranted());
        String city = UserSession.getCity();
        String cityId = CityUtil.getInstants().getIdFromName(city);
        if (!TextUtils.isEmpty(cityId)) {
            content.setCity(cityId, city);
            content.setCarOrigin(UserSession.getAddress(), UserSession.getLatitude(), UserSession.getLongitude());
        }
        RcIM.getInstance().insertMessage(conversation.getConversationType(), conversation.getTargetId(), null, content, null);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Reaching the top loads the page of messages older than the first one shown.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem == 0 && hasMore && !loading && headerView != null && adapter.getCount() > 0) {
            loading = true;
            InfoManager.getInstance().getHistoryMessages(conversation.getConversationType(), conversation.getTargetId(),
                    ((UIMessage) adapter.getItem(0)).getMessageId(), 30, new HistoryMessagesLoadCallback(this));
        }
    }

    final class ScrollToBottomRunnable implements Runnable {
        @Override
        public void run() {
            scrollToBottom();
        }
    }
}
