/*
 * Casts the response to JsonBase and passes it to the provider's notifyResult, together with the
 * content block and the message id from the shared call context.
 */
package rong.im.provider.message;

import com.valvirel.app.smartapi.json.JsonBase;

final class ResultCallback implements com.a.a.u.b_2 {
    final CallContext context;

    ResultCallback(CallContext context) {
        this.context = context;
    }

    @Override
    public void a(Object response) {
        JsonBase result = (JsonBase) response;
        context.provider.notifyResult(context.holder.contentBlock, context.message.getMessageId(), result);
    }
}
