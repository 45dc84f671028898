/*
 * Binds the go and back flight sections and the price label of a holder, and on unbind runs the
 * base unbind before nulling all three.
 */
package rong.im.provider.message;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.valvirel.genius.R;

import rong.im.provider.holder.BaseViewHolder_Unbinder;

public final class FlightGAndBHolderBinder<T extends FlightGAndBProvider.GAndBHolder> extends
    BaseViewHolder_Unbinder<T> {


  public FlightGAndBHolderBinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Plain findRequiredView accepts the go and back sections as any View type. Only the price is
    // checked to be a TextView.
    target.mFlightGo = finder.findRequiredView(source, R.id.flight_go, "field 'mFlightGo'");
    target.mFlightBack = finder.findRequiredView(source, R.id.flight_back, "field 'mFlightBack'");
    target.mPrice = finder.findRequiredViewAsType(source, R.id.flight_price, "field 'mPrice'", TextView.class);
  }


  @Override
  public final void unbind() {
    FlightGAndBProvider.GAndBHolder target = this.target;
    super.unbind();

    target.mFlightGo = null;
    target.mFlightBack = null;
    target.mPrice = null;
  }
}
