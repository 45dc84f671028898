/*
 * Feeds chat messages to a list whose views come from ProviderFactory, with the view type chosen
 * by the message content class. bindView lets the class's provider fill the row. Then, from the
 * returned holder, it shows a time label only when more than three minutes separate a message from
 * the one before. The first row gets a top margin and every other row has it reset to zero. Taps
 * on a text message's warning view get a MessageClickListener built with the position and message.
 */
package com.valvirel.genius.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valvirel.genius.R;

import io.rong.common.LLog;
import io.rong.im.common.ProviderFactory;
import io.rong.im.model.UIMessage;
import io.rong.im.provider.holder.BaseViewHolder;
import io.rong.im.provider.holder.TextChatViewHolder;
import io.rong.im.provider.message.IContainerItemProvider;
import io.rong.imlib.model.Message;
import rong.im.util.DateUtils;

public final class MessageListAdapter extends BaseListAdapter {
  MessageClickListener listener;
    int topMargin;

  @Override
  public final int getViewTypeCount() {
    // The factory's count of message types, so each content class can have its own recycled view
    // type.
    return ProviderFactory.getInstance().getMsgTypeCount();
  }

  @Override
  public final int getItemViewType(int position) {
    UIMessage uiMessage = (UIMessage) getItem(position);
    // Must agree with createView, which inflates by the same content class.
    return ProviderFactory.getInstance().getMsgType(uiMessage.getContent().getClass());
  }

  public final void setListener(MessageClickListener listener) {
    this.listener = listener;
  }

  @Override
  public final long getItemId(int position) {
    Message msg = (Message) getItem(position);
    // A null item gives -1 as its id.
    return msg == null ? -1 : msg.getMessageId();
  }

  public MessageListAdapter(Context context) {
    this.context = context;
    // Top margin for the first row only.
    topMargin = context.getResources().getDimensionPixelSize(R.dimen.conversation_firt_top_margin);
  }

  @Override
  protected final View createView(int position) {
    UIMessage uiMessage = (UIMessage) getItem(position);
    Class cls = uiMessage.getContent().getClass();
    return ProviderFactory.getInstance().inflateMessageView(context, cls);
  }

  @Override protected final void bindView(View view, int position, Object data) {
    UIMessage uiMessage = (UIMessage) data;

    BaseViewHolder holder = null;
    Class cla = uiMessage.getContent().getClass();
    IContainerItemProvider provider =
        ProviderFactory.getInstance().getMessageProvider(cla);

    if (provider != null) {
      // The provider fills the view and returns its holder, and a missing provider leaves holder
      // null so the timing step is skipped.
      holder = provider.bindView(view, position, uiMessage);
    } else {
      LLog.e(this, "MessageListAdapter", "bindView provider is null !!");
    }

    if (holder != null) {
      // The first row never shows a time and gets the top margin.
      if (position == 0) {
        holder.time.setVisibility(View.GONE);
        applyTopMargin(holder.contentBlock, topMargin);
      } else {
        Message previousMsg = (Message) getItem(position-1);
        long latestTime = previousMsg.getSentTime();

        long nextTime = uiMessage.getSentTime();

        if(holder.time != null) {

          // show the time only when more than three minutes lie between two messages
          if(nextTime - latestTime <= 1000 * 60 * 3) {
            holder.time.setVisibility(View.GONE);
          }else{
            holder.time.setText(DateUtils.formatTime(uiMessage.getSentTime(), context));
            holder.time.setVisibility(View.VISIBLE);
          }
        }
          // Reset to zero because a reused view may have been the first row.
          applyTopMargin(holder.contentBlock, 0);
      }
      // The listener carries the position and message for the warning tap.
      if (holder instanceof TextChatViewHolder) {
        ((TextChatViewHolder) holder).warning
            .setOnClickListener(new com.valvirel.genius.fragment.adapter.MessageClickListener(this, position, uiMessage));
      }
    }
  }

  /**
   * Changes only the top margin and keeps the others. Layout params of other types, or a null
   * view, leave the view unchanged.
   */
  private static void applyTopMargin(View view, int topMargin) {
    if (view != null) {
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      if (layoutParams instanceof FrameLayout.LayoutParams) {
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) layoutParams;
        frameLayoutParams.setMargins(frameLayoutParams.leftMargin, topMargin,
            frameLayoutParams.rightMargin, frameLayoutParams.bottomMargin);
      } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
        RelativeLayout.LayoutParams relativeLayoutParams =
            (RelativeLayout.LayoutParams) layoutParams;
        relativeLayoutParams.setMargins(relativeLayoutParams.leftMargin, topMargin,
            relativeLayoutParams.rightMargin, relativeLayoutParams.bottomMargin);
      } else if (layoutParams instanceof LinearLayout.LayoutParams) {
        LinearLayout.LayoutParams linearLayoutParams =
            (LinearLayout.LayoutParams) layoutParams;
        linearLayoutParams.setMargins(linearLayoutParams.leftMargin, topMargin,
            linearLayoutParams.rightMargin, linearLayoutParams.bottomMargin);
      }
    }
  }

  public interface MessageClickListener {
    void onClick(Message message, View view);
  }
}
