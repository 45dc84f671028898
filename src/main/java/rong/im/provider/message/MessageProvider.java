package rong.im.provider.message;

import android.content.Context;
import android.os.Parcelable;
import android.text.Spannable;
import android.view.View;

import io.rong.imlib.model.MessageContent;

import rong.im.model.UIMessage;
import rong.im.provider.holder.BaseViewHolder;

/**
 * Message item provider
 *
 * Implementations extend {@link BaseMessageProvider}
 *
 * @see FlightListMessageProvider
 */
public interface MessageProvider<T extends Parcelable> {

  /**
   * Inflate view in provider directly, please remember to set TAG
   *
   * @param context Context
   * @return brand new view
   */
  View newView(Context context);

  /**
   * Bind view to holder
   *
   * @param v The inflated view
   * @param position Index in adapter
   * @param data The data to bind
   * @return BaseViewHolder: described in {@link #newView(Context)}
   */
  BaseViewHolder bindView(View v, int position, T data);

  /**
   * Message provider supposed to be implemented by this class
   */
  abstract class BaseMessageProvider<K extends MessageContent> implements MessageProvider {

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    BaseMessageProvider() {}

    /**
     * build spannable text for the content
     *
     * @param content message content
     * @return spannable text
     */
    public abstract Spannable buildSpannable(K content);

    /**
     * Binds the message content to the inflated view
     *
     * @param v inflated view
     * @param position index in adapter
     * @param content message content
     * @param message uimessage
     * @return BaseViewHolder
     */
    public abstract BaseViewHolder bindView(View v, int position, K content, UIMessage message);

    /**
     * Bind view here
     *
     * @param v The inflated view
     * @param position Index in adapter
     * @param data The data to bind
     * @return ViewHolder
     */
    @Override
    public final BaseViewHolder bindView(View v, int position, Parcelable data) {
      // Narrows the raw entry point: data must be a UIMessage or a ClassCastException is thrown.
      // The cast to K is unchecked, so content of the wrong type fails only where the subclass
      // uses it.
      UIMessage message = (UIMessage) data;
      K content = (K) message.getContent();
      return bindView(v, position, content, message);
    }
  }
}
