/*
 * Binds ConnectingFlightHolder's flight container and price text to their views by id after the
 * base holder's fields, and nulls both fields after the base unbind.
 */
package io.rong.im.provider.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.im.provider.holder.BaseViewHolder$$ViewBinder;

public class ConnectingFlightProvider$ConnectingFlightHolder$$ViewBinder<T extends ConnectingFlightProvider.ConnectingFlightHolder>
  extends BaseViewHolder$$ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T holder, Object source)
  {
    super.bind(finder, holder, source);
    // findRequiredView and castView fail with the quoted field name when the id is missing or the
    // view has the wrong type.
    holder.mFlights = ((ViewGroup)finder.castView((View)finder.findRequiredView(source, R.id.flights, "field 'mFlights'"), R.id.flights, "field 'mFlights'"));
    holder.mPrice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.flight_price, "field 'mPrice'"), R.id.flight_price, "field 'mPrice'"));
  }
  
  @Override
  public void unbind(T holder)
  {
    super.unbind(holder);
    holder.mFlights = null;
    holder.mPrice = null;
  }
}
