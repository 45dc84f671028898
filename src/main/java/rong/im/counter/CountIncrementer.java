/*
 * Runnable that adds one to the given span's count each time it runs.
 */
package rong.im.counter;

final class CountIncrementer implements Runnable {
    final SpanCounter owner;
    final SpanCounter.Span span;

    CountIncrementer(SpanCounter owner, SpanCounter.Span span) {
        this.owner = owner;
        this.span = span;
    }

    @Override
    public final void run() {
        this.span.count++;
    }
}
