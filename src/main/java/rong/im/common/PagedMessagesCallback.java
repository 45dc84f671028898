/*
 * Converts a page of history messages into UIMessage objects for the caller's callback, using
 * RongCommonManager's card, link and text helpers on each message. Errors are passed straight
 * through.
 */
package rong.im.common;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import rong.im.model.UIMessage;

final class PagedMessagesCallback extends RongIMClient.ResultCallback {

    final RongCommonManager owner;
    final RongIMClient.ResultCallback callback;

    PagedMessagesCallback(RongCommonManager owner, RongIMClient.ResultCallback callback) {

        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object list) {

        List<Message> messages = (List<Message>) list;

        // Without a callback nothing is converted. A null or empty page still reaches the
        // callback, as an empty list.
        if (this.callback != null) {
            List<UIMessage> uiMessages = new ArrayList<UIMessage>();
            if (messages == null || messages.size() == 0) {
            } else {
                for (Message message : messages) {
                    UIMessage msg = UIMessage.fromMessage(message);
                    // The order of tries for text is a card from the extra, then link text, then
                    // the plain string. A null string skips the last two.
                    if (message.getContent() instanceof TextMessage) {
                        TextMessage txtMessage = (TextMessage) message.getContent();
                        MessageContent content = RongCommonManager.parseCardFromExtra(txtMessage);
                        if (content != null) {
                            msg.setContent(content);
                        } else {
                            if (txtMessage.getContent() != null) {
                                LinkTextMessageContent lcontent = RongCommonManager.buildLinkContent(txtMessage);
                                if (lcontent != null) {
                                    msg.setContent(lcontent);
                                } else {
                                    msg.setText(txtMessage.getContent());
                                }
                            }
                        }

                    } else if (message.getContent() instanceof RichContentMessage) {
                        // Rich content whose title and extra make no card is shown as a
                        // TextMessage of its body instead.
                        RichContentMessage cardMessage = (RichContentMessage) message.getContent();
                        CardMessageContent cardContent = RongCommonManager.buildCardContent(cardMessage);
                        if (cardContent != null) {
                            msg.setContent(cardContent);
                        } else {
                            TextMessage textContent = new TextMessage(cardMessage.getContent());
                            msg.setContent(textContent);
                        }
                    }
                    // Only messages with non-null content are kept. Adding at the front delivers
                    // them reversed: [x, y] arrives as [y, x].
                    if (msg.getContent() != null)
                        uiMessages.add(0, msg);
                }
            }
            this.callback.onSuccess(uiMessages);
        }
    }

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        // A missing callback swallows the error.
        if (this.callback != null)
            this.callback.onError(errorCode);
    }
}
