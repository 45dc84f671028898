/*
 * Converts the raw messages returned for a latest-messages request into UIMessage objects and
 * passes them to the caller's callback. Each message is wrapped, and its content is replaced by a
 * parsed card, link text or plain text through RongCommonManager's static helpers. Errors are
 * forwarded unchanged.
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

final class LatestMessagesCallback extends RongIMClient.ResultCallback {

    final RongCommonManager owner;
    final RongIMClient.ResultCallback callback;

    LatestMessagesCallback(RongCommonManager owner, RongIMClient.ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object list) {

        List<Message> messages = (List<Message>) list;

        // With no callback the result is dropped and nothing is converted. A null or empty list
        // yields an empty list.
        if (this.callback != null) {

            List<UIMessage> uiMessages = new ArrayList<UIMessage>();
            if (messages == null || messages.size() == 0) {
            } else {
                for (Message message : messages) {

                    UIMessage msg = UIMessage.fromMessage(message);
                    // Text content is tried first as a card from its extra, then as link text, and
                    // falls back to plain text. A null text leaves the content as fromMessage set
                    // it.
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
                        // A rich message becomes a card when its title and extra describe one.
                        // Otherwise it becomes a TextMessage built from its body.
                        RichContentMessage cardMessage = (RichContentMessage) message.getContent();

                        CardMessageContent cardContent = RongCommonManager.buildCardContent(cardMessage);
                        if (cardContent != null)
                            msg.setContent(cardContent);
                        else {
                            TextMessage textContent = new TextMessage(cardMessage.getContent());
                            msg.setContent(textContent);
                        }
                    }
                    // Messages whose content ends up null are left out. Inserting at index 0
                    // reverses the order, so input [a, b, c] is delivered as [c, b, a].
                    if (msg.getContent() != null)
                        uiMessages.add(0, msg);
                }

            }
            this.callback.onSuccess(uiMessages);
        }
    }

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        // With a null callback the error is dropped.
        if (this.callback != null)
            this.callback.onError(errorCode);
    }
}
