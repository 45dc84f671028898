/*
 * Binds and releases the city, date, take-time and two flight-item container fields of
 * FlightItemProvider.FlightHolder with ButterKnife, after the base holder binder handles the
 * inherited fields.
 */
package io.rong.im.provider.message;

import android.view.View;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.im.provider.holder.BaseViewHolder$$ViewBinder;

public class FlightItemProvider$FlightHolder$$ViewBinder<T extends FlightItemProvider.FlightHolder> extends BaseViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.city_from, "field 'mCityFrom'");
    target.mCityFrom = finder.castView(view, R.id.city_from, "field 'mCityFrom'");
    view = finder.findRequiredView(source, R.id.city_to, "field 'mCityTo'");
    target.mCityTo = finder.castView(view, R.id.city_to, "field 'mCityTo'");
    view = finder.findRequiredView(source, R.id.flight_date, "field 'mFlightDate'");
    target.mFlightDate = finder.castView(view, R.id.flight_date, "field 'mFlightDate'");
    view = finder.findRequiredView(source, R.id.take_time, "field 'mTakeTime'");
    target.mTakeTime = finder.castView(view, R.id.take_time, "field 'mTakeTime'");
    // The containers are cast to ViewGroup, and newView later binds each one to its own
    // FlightItemHolder. A layout with a non-ViewGroup at these ids fails here.
    view = finder.findRequiredView(source, R.id.flight_item_1, "field 'mItem1'");
    target.mItem1 = finder.castView(view, R.id.flight_item_1, "field 'mItem1'");
    view = finder.findRequiredView(source, R.id.flight_item_2, "field 'mItem2'");
    target.mItem2 = finder.castView(view, R.id.flight_item_2, "field 'mItem2'");
  }

  @Override public void unbind(T target) {
    // The base class clears its fields first, mirroring the order used in bind.
    super.unbind(target);
    target.mCityFrom = null;
    target.mCityTo = null;
    target.mFlightDate = null;
    target.mTakeTime = null;
    target.mItem1 = null;
    target.mItem2 = null;
  }
}
