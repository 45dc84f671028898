/*
 * Behaves like CountCallback: it stores the Integer result in the span's count and ignores any
 * error code.
 */
package rong.im.counter;

import io.rong.imlib.RongIMClient;

final class CountCallbackDup extends RongIMClient.ResultCallback {
    final SpanCounter owner;
    final SpanCounter.Span span;

    CountCallbackDup(SpanCounter owner, SpanCounter.Span span) {
        this.owner = owner;
        this.span = span;
    }

    @Override
    public final void onSuccess(Object arg) {
        // A null result leaves count null rather than throwing, since the unboxing below throws
        // afterwards.
        Integer count = (Integer) arg;
        this.span.count = count;
        count.intValue();
    }

    @Override
    public final void onError(RongIMClient.ErrorCode code) {
    }
}
