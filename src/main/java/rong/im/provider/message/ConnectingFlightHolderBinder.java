/*
 * Binds a connecting-flight holder's container of flight rows and its price label from the item
 * view, and clears both again on unbind once the base unbind has run.
 */
package rong.im.provider.message;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.valvirel.genius.R;

import rong.im.provider.holder.BaseViewHolder_Unbinder;

public final class ConnectingFlightHolderBinder<T extends ConnectingFlightProvider.ConnectingFlightHolder> extends
    BaseViewHolder_Unbinder<T> {

  public ConnectingFlightHolderBinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mFlights = finder.findRequiredViewAsType(source, R.id.flights, "field 'mFlights'", ViewGroup.class);
    target.mPrice = finder.findRequiredViewAsType(source, R.id.flight_price, "field 'mPrice'", TextView.class);
  }


  @Override
  public final void unbind() {
    // The holder is read into a local first, so the fields below are cleared through it whatever
    // the base unbind does to this.target.
    ConnectingFlightProvider.ConnectingFlightHolder target = this.target;
    super.unbind();

    target.mFlights = null;
    target.mPrice = null;
  }
}
