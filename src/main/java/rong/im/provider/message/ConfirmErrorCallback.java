/*
 * Its method a ignores the value it receives and hands the holder's mConfirm view to the
 * provider's access$5200.
 */
package rong.im.provider.message;

final class ConfirmErrorCallback implements com.a.a.u.a_2 {
    final OKTaxiItemProvider provider;
    final OKTaxiItemProvider.OKTaxiHolder holder;

    ConfirmErrorCallback(OKTaxiItemProvider provider, OKTaxiItemProvider.OKTaxiHolder holder) {
        this.provider = provider;
        this.holder = holder;
    }

    @Override
    public void a(com.a.a.z error) {
        OKTaxiItemProvider.access$5200(provider, holder.mConfirm);
    }
}
