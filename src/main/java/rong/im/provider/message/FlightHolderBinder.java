/*
 * Binds a flight card holder: origin and destination city labels, date and take-time labels, and
 * two row containers. Unbind runs the base unbind and then nulls all six fields.
 */
package rong.im.provider.message;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.valvirel.genius.R;

import rong.im.provider.holder.BaseViewHolder_Unbinder;

public final class FlightHolderBinder<T extends FlightItemProvider.FlightHolder> extends
    BaseViewHolder_Unbinder<T> {

  public FlightHolderBinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mCityFrom = finder.findRequiredViewAsType(source, R.id.city_from, "field 'mCityFrom'", TextView.class);
    target.mCityTo = finder.findRequiredViewAsType(source, R.id.city_to, "field 'mCityTo'", TextView.class);
    target.mFlightDate = finder.findRequiredViewAsType(source, R.id.flight_date, "field 'mFlightDate'", TextView.class);
    target.mTakeTime = finder.findRequiredViewAsType(source, R.id.take_time, "field 'mTakeTime'", TextView.class);
    // Both row containers are required ViewGroups, so a layout missing either id fails here when
    // the binder is constructed.
    target.mItem1 = finder.findRequiredViewAsType(source, R.id.flight_item_1, "field 'mItem1'", ViewGroup.class);
    target.mItem2 = finder.findRequiredViewAsType(source, R.id.flight_item_2, "field 'mItem2'", ViewGroup.class);
  }

  @Override
  public final void unbind() {
    // Captured before the base unbind so the six fields below are cleared through a reference read
    // beforehand.
    FlightItemProvider.FlightHolder target = this.target;
    super.unbind();

    target.mCityFrom = null;
    target.mCityTo = null;
    target.mFlightDate = null;
    target.mTakeTime = null;
    target.mItem1 = null;
    target.mItem2 = null;
  }
}
