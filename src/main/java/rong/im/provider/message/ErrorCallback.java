/*
 * Its method a ignores the value it receives and passes the call context's content block to the
 * provider's access$5200.
 */
package rong.im.provider.message;

final class ErrorCallback implements com.a.a.u.a_2 {
    final CallContext context;

    ErrorCallback(CallContext context) {
        this.context = context;
    }

    @Override
    public void a(com.a.a.z error) {
        OKTaxiItemProvider.access$5200(context.provider, context.holder.contentBlock);
    }
}
