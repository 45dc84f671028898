/*
 * Renders a single-day weather card for WeatherDayContent messages. newView inflates the layout
 * and keeps a bound TomorrowHolder as the view's tag. bindView writes the city, weekday,
 * temperatures, description and header background from the day's data and attaches a click
 * listener carrying the content.
 */
package rong.im.provider.message;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.imlib.model.MessageContent;

import rong.im.common.WeatherDayContent;
import rong.im.common.WeatherResources;
import rong.im.common.extra.JsonWeatherDay;
import rong.im.model.MessageRegistration;
import rong.im.model.UIMessage;
import rong.im.provider.holder.BaseViewHolder;

@MessageRegistration(contentClass = WeatherDayContent.class)
public final class WeatherOfDayProvider extends ItemProvider.BaseMessageProvider {
    class TomorrowHolder extends BaseViewHolder{
        @BindView(R.id.weather_head)
        View mHeader;
        @BindView(R.id.weather_city)
        TextView mCity;
        @BindView(R.id.curr_day)
        TextView mCurrDay;
        @BindView(R.id.temperature)
        TextView mTemperature;
        @BindView(R.id.temp_max)
        TextView mTempMax;
        @BindView(R.id.temp_min)
        TextView mTempMin;
        @BindView(R.id.weather_desc)
        TextView mWeatherDesc;

        public TomorrowHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Used to resolve the temp_dot format string in bindView.
     */
    Context context;
    public WeatherOfDayProvider(Context context) {
        this.context = context;
    }

    @Override
    public View newView(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_card_dayof_weather, null, false);
        TomorrowHolder holder = new TomorrowHolder(view);
        ButterKnife.bind(holder, view);
        view.setTag(holder);
        return view;
    }

    @Override
    public Spannable buildSpannable(MessageContent content) {
        return null;
    }

    @Override
    public BaseViewHolder bindView(View view, int position, MessageContent content, UIMessage message) {
        WeatherDayContent weatherContent = (WeatherDayContent) content;
        JsonWeatherDay weather = weatherContent.getWeatherContent();

        // The holder comes from the tag set in newView, so only views created by this provider's
        // newView can be bound here.
        TomorrowHolder holder = (TomorrowHolder) view.getTag();
        holder.mCity.setText(weatherContent.getLoaction());
        // A null WeatherTime gives an empty weekday label before the multiplication is reached.
        // The 1000L factor keeps the product a long, so large times don't overflow int.
        if (weather.WeatherTime != null) {
            holder.mCurrDay.setText(WeatherResources.getWeekdayName(weather.WeatherTime * 1000L));
        } else {
            holder.mCurrDay.setText("");
        }
        // The large temperature shows the day's maximum, which is the same value as mTempMax.
        holder.mTemperature.setText(context.getString(R.string.temp_dot, weather.MaxTemperature));
        holder.mTempMax.setText(context.getString(R.string.temp_dot, weather.MaxTemperature));
        holder.mTempMin.setText(context.getString(R.string.temp_dot, weather.MinTemperature));
        holder.mWeatherDesc.setText(weather.WeatherDesc);
        holder.mHeader.setBackgroundResource(WeatherResources.getWeatherBackground(weather.Weather));
        // A new listener is created on each bind, carrying this row's day data and content.
        holder.contentBlock.setOnClickListener(new WeatherDayClickListener(this, weather, weatherContent));
        return holder;
    }
}
