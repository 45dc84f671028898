/*
 * Binds ten text views of one flight row: class, takeoff and landing times, price, both terminals,
 * airline, flight number, transit tag and share text. It clears them on unbind. It holds the
 * target itself instead of extending the base holder unbinder, and unlike the other standalone
 * binders here it is not final, so unbind can be overridden.
 */
package rong.im.provider.message;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valvirel.genius.R;

public class FlightItemHolderBinder<T extends FlightItemProvider.FlightItemHolder>
    implements Unbinder {

  /**
   * Non-null from construction until the first unbind; null afterwards marks the bindings as
   * cleared.
   */
  protected T target;

  public FlightItemHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mFlightClass = finder.findRequiredViewAsType(source, R.id.flight_class, "field 'mFlightClass'", TextView.class);
    target.mTakeOffTime = finder.findRequiredViewAsType(source, R.id.takeoff_time, "field 'mTakeOffTime'", TextView.class);
    target.mLandingTime = finder.findRequiredViewAsType(source, R.id.landing_time, "field 'mLandingTime'", TextView.class);
    target.mPrice = finder.findRequiredViewAsType(source, R.id.flight_price, "field 'mPrice'", TextView.class);
    target.mTerminalFrom = finder.findRequiredViewAsType(source, R.id.terminal_from, "field 'mTerminalFrom'", TextView.class);
    target.mTerminalTo = finder.findRequiredViewAsType(source, R.id.terminal_to, "field 'mTerminalTo'", TextView.class);
    target.mAirline = finder.findRequiredViewAsType(source, R.id.airline, "field 'mAirline'", TextView.class);
    target.mFlightNumber = finder.findRequiredViewAsType(source, R.id.flight_number, "field 'mFlightNumber'", TextView.class);
    target.mTransitTag = finder.findRequiredViewAsType(source, R.id.flight_transit, "field 'mTransitTag'", TextView.class);
    target.mShareText = finder.findRequiredViewAsType(source, R.id.flight_share, "field 'mShareText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: the second call throws rather than nulling fields on a
    // holder this binder has already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFlightClass = null;
    target.mTakeOffTime = null;
    target.mLandingTime = null;
    target.mPrice = null;
    target.mTerminalFrom = null;
    target.mTerminalTo = null;
    target.mAirline = null;
    target.mFlightNumber = null;
    target.mTransitTag = null;
    target.mShareText = null;

    // Clearing the reference last means a failure while nulling fields above would leave the
    // binder still able to retry.
    this.target = null;
  }
}
