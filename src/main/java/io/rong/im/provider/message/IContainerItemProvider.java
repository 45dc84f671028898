package io.rong.im.provider.message;

import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;
import android.text.Spannable;
import android.view.View;

import io.rong.im.model.UIMessage;
import io.rong.im.provider.holder.BaseViewHolder;
import io.rong.imlib.model.MessageContent;

/**
 * Creates and fills the views for one type of item shown in a list.
 *
 * @param <T> The type of the item's data.
 */
public interface IContainerItemProvider<T extends Parcelable> {
    /**
     * Creates a new View for an item.
     *
     * @param context Context.
     * @return The created View.
     */
    View newView(Context context);

    /**
     * Fills a View created by newView with the item's data.
     *
     * @param view     The View created by newView.
     * @param position The position of the item.
     * @param data     The item's data.
     * @return The view holder of the View.
     */
    BaseViewHolder bindView(View view, int position, T data);

    /**
     * Provides the views of one message content type.
     *
     * @param <K> The message content type.
     */
    abstract class MessageProvider<K extends MessageContent> implements IContainerItemProvider<UIMessage> {
        /**
         * Protected, so providers of other packages can extend MessageProvider.
         */
        protected MessageProvider() {}

        /**
         * The cast to K is unchecked. Content of another type fails with a ClassCastException only
         * once the subclass's typed bindView is entered.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final BaseViewHolder bindView(View v, int position, UIMessage data) {
            // Final, so subclasses fill views through the four-argument bindView, which also
            // receives the UIMessage.
            return bindView(v, position, (K) data.getContent(), data);
        }

        /**
         * The summary of a message.
         *
         * @param data 消息。
         * @return Return to the message summary Spannable object。
         */
        public final Spannable getSummary(UIMessage data) {
            // Same unchecked cast as in bindView: the message content must be a K.
            return getContentSummary((K) data.getContent());
        }

        /**
         * Fills a View created by newView with the message content.
         *
         * @param v        The View created by newView.
         * @param position The position of the item.
         * @param content  The message content.
         * @param message  The UIMessage instance.
         * @return The view holder of the View.
         */
        public abstract BaseViewHolder bindView(View v, int position, K content, UIMessage message);

        /**
         * The summary of the given message content.
         *
         * @param data message content.
         * @return Return to the message summary Spannable object.
         */
        public abstract Spannable getContentSummary(K data);

        /**
         * Click information processing logic receiving party.
         *
         * @param view     You clicked on the View。
         * @param position You can ignore this parameter。
         * @param content  Information displayed for the instance.
         * @param message  The UIMessage instance.
         */
        public abstract void onItemClick(View view, int position, K content, UIMessage message);

        /**
         * Receiver long-click processing logic message.
         *
         * @param view    You clicked on the View。
         * @param content Information displayed for the instance.
         * @param message The UIMessage instance.
         */
        public abstract void onItemLongClick(View view, K content, UIMessage message);
    }

    /**
     * Provides the title and portrait of a conversation.
     *
     * @param <T> The type of data that matches the dialog.
     */
    interface ConversationProvider<T extends Parcelable> {
        /**
         * Gets the title for the given data id.
         *
         * @param dataId Instance identifer.
         * @param context  The context.
         * @return The title.
         */
        String getTitle(String dataId, Context context);

        /**
         * Gets the avatar URI.
         *
         * @param dataId the only identifies.
         * @param context  The context.
         * @return Header resource URI.
         */
        Uri getPortraitUri(String dataId, Context context);
    }
}
