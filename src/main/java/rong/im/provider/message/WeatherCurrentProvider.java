/*
 * Renders a current-weather card for WeatherCurrentContent messages. newView binds a CurrentHolder
 * and then one DayHolder per child of the next-days container, in child order. bindView fills the
 * header from the current conditions, fills the day holders from NextFourDays by index, and
 * attaches a click listener carrying the content. The weather font is loaded once and reused for
 * every day row.
 */
package rong.im.provider.message;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvirel.genius.R;

import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;

import rong.im.common.WeatherCurrentContent;
import rong.im.common.WeatherResources;
import rong.im.common.extra.JsonCurrentWeather;
import rong.im.common.extra.JsonWeatherDay;
import rong.im.model.MessageRegistration;
import rong.im.model.UIMessage;
import rong.im.provider.holder.BaseViewHolder;

@MessageRegistration(contentClass = WeatherCurrentContent.class)
public final class WeatherCurrentProvider extends ItemProvider.BaseMessageProvider {
    class CurrentHolder extends BaseViewHolder {
        @BindView(R.id.weather_city)
        TextView mCity;
        @BindView(R.id.temperature)
        TextView mTemperature;
        @BindView(R.id.weather_desc)
        TextView mDesc;
        @BindView(R.id.weather_ray_content)
        TextView mRayContent;
        @BindView(R.id.weather_quality_content)
        TextView mQualityContent;
        @BindView(R.id.weather_wind_content)
        TextView mWindContent;
        @BindView(R.id.next_days)
        ViewGroup mNextDays;
        @BindView(R.id.weather_head)
        View mHeadLayout;
        /**
         * Holds one entry per child of mNextDays. It is filled once in newView and reused on every
         * bind of the same view.
         */
        ArrayList<DayHolder> dayHolders = new ArrayList<>();

        public CurrentHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A plain object rather than a view holder, whose fields are bound directly onto one child of
     * mNextDays.
     */
    class DayHolder{
        @BindView(R.id.day_label)
        TextView mDay;
        @BindView(R.id.temp_max)
        TextView mMaxTemp;
        @BindView(R.id.temp_min)
        TextView mMinTemp;
        @BindView(R.id.weather)
        TextView mWeather;
    }

    /**
     * Loaded once from the weather.ttf asset and shared by the icon text of every day row.
     */
    Typeface typeface;
    Context context;

    public WeatherCurrentProvider(Context context) {
        this.context = context;
        typeface = Typeface.createFromAsset(context.getAssets(), "weather.ttf");
    }

    @Override
    public View newView(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_weather, null, false);
        CurrentHolder holder = new CurrentHolder(view);
        ButterKnife.bind(holder, view);

        // Without a next-days container the list stays empty and bindView fills no day rows.
        if (holder.mNextDays != null){
            int childCount = holder.mNextDays.getChildCount();
            for (int i = 0; i < childCount; i ++){
                View child = holder.mNextDays.getChildAt(i);
                DayHolder dayHolder = new DayHolder();
                // Each DayHolder is bound against its own child, so the ids inside each child
                // resolve to that child's views.
                ButterKnife.bind(dayHolder, child);
                holder.dayHolders.add(dayHolder);
            }
        }

        view.setTag(holder);
        return view;
    }

    @Override
    public Spannable buildSpannable(MessageContent content) {
        return null;
    }

    @Override
    public BaseViewHolder bindView(View view, int position, MessageContent content, UIMessage message) {
        WeatherCurrentContent weatherContent = (WeatherCurrentContent) content;
        JsonCurrentWeather weather = weatherContent.getWeatherContent();
        CurrentHolder holder = (CurrentHolder) view.getTag();
        holder.mCity.setText(weatherContent.getLoaction());
        holder.mTemperature.setText(view.getContext().getString(R.string.temp_dot, weather.CurrentTemperature));
        holder.mHeadLayout.setBackgroundResource(WeatherResources.getWeatherBackground(weather.Weather));

        holder.mDesc.setText(weatherContent.getWeatherContent().WeatherDesc);
        holder.mRayContent.setText(weatherContent.getWeatherContent().Ultraviolet);
        holder.mQualityContent.setText(weatherContent.getWeatherContent().AirQuality);
        holder.mWindContent.setText(weatherContent.getWeatherContent().Wind);

        int holderCount = holder.dayHolders.size();
        // A null forecast list counts as zero days.
        int weatherCount = weather.NextFourDays == null ? 0 : weather.NextFourDays.size();
        // Only as many rows as both counts allow are filled. For example, 6 days and 4 children
        // fill 4 rows, while 2 days and 4 children fill the first 2 and leave the others as they
        // were.
        for (int i = 0; i < weatherCount && i < holderCount; i ++){
            DayHolder dayHolder = holder.dayHolders.get(i);
            JsonWeatherDay day = weather.NextFourDays.get(i);
            // The 1000L factor makes the product a long, so a time above 2,147,483 doesn't
            // overflow int.
            dayHolder.mDay.setText(WeatherResources.getWeekdayName(day.WeatherTime * 1000L));
            dayHolder.mMaxTemp.setText(context.getString(R.string.temp_dot, day.MaxTemperature));
            dayHolder.mMinTemp.setText(context.getString(R.string.temp_dot, day.MinTemperature));
            dayHolder.mWeather.setTypeface(typeface);
            // The icon value is set as text in the weather font, so it is drawn as a glyph of that
            // font.
            dayHolder.mWeather.setText(String.valueOf(WeatherResources.getWeatherIcon(day.Weather)));
        }

        // A new listener is created on each bind, carrying this row's content and weather.
        holder.contentBlock.setOnClickListener(new WeatherCurrentClickListener(this, weatherContent, weather));
        return holder;
    }
}
