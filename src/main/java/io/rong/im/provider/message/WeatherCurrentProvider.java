/*
 * Renders a chat message that carries current weather as a card with a row for each forecast day.
 * The constructor loads an icon font from assets once. newView inflates the card, binds a
 * CurrentHolder, adds one DayHolder per child of the next-days container, and stores the holder as
 * the view's tag. bindView expects a view made by newView: it fills the card and the forecast rows
 * from the content and sets a click that opens WeatherActivity with the weather data.
 */
package io.rong.im.provider.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvirel.genius.R;
import com.valvirel.genius.activity.WeatherActivity;

import io.rong.im.common.WeatherConst;
import io.rong.im.common.WeatherCurrentContent;
import io.rong.im.common.extra.JsonCurrentWeather;
import io.rong.im.common.extra.JsonWeatherDay;
import io.rong.im.model.ProviderTag;
import io.rong.im.model.UIMessage;
import io.rong.im.provider.holder.BaseViewHolder;

import java.util.ArrayList;

@ProviderTag(messageContent = WeatherCurrentContent.class)
public class WeatherCurrentProvider extends IContainerItemProvider.MessageProvider<WeatherCurrentContent> {
    /**
     * The mDays entry at index i is bound to child i of mNextDays, and the list is filled only
     * once, in newView.
     */
    class CurrentHolder extends BaseViewHolder {

        @Bind(R.id.weather_head)
        View mHeadLayout;
        @Bind(R.id.weather_city)
        TextView mCity;
        @Bind(R.id.temperature)
        TextView mTemperature;
        @Bind(R.id.weather_desc)
        TextView mDesc;
        @Bind(R.id.weather_quality_content)
        TextView mQualityContent;
        @Bind(R.id.weather_ray_content)
        TextView mRayContent;
        @Bind(R.id.weather_wind_content)
        TextView mWindContent;
        @Bind(R.id.next_days)
        ViewGroup mNextDays;
        ArrayList<DayHolder> mDays = new ArrayList<DayHolder>();
    }

    class DayHolder {
        @Bind(R.id.day_label)
        TextView mDay;
        @Bind(R.id.weather)
        TextView mWeather;
        @Bind(R.id.temp_max)
        TextView mMaxTemp;
        @Bind(R.id.temp_min)
        TextView mMinTemp;
    }

    Context mContext;
    /**
     * The typeface is loaded once per provider and is shared by every forecast row that fillDay
     * fills.
     */
    Typeface mWeatherTF;
    public WeatherCurrentProvider(Context context){
        super();
        mContext = context;
        mWeatherTF = Typeface.createFromAsset(context.getAssets(),"weather.ttf");
    }

    @Override
    public Spannable getContentSummary(WeatherCurrentContent data) {
        return null;
    }

    @Override
    public void onItemClick(View view, int position, WeatherCurrentContent weatherCurrentContent, UIMessage message) {

    }

    @Override
    public View newView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_weather, null, false);
        CurrentHolder holder = new CurrentHolder();
        ButterKnife.bind(holder, view);

        if(holder.mNextDays != null){
            int size = holder.mNextDays.getChildCount();
            // The number of forecast rows comes from the layout. For example, four children in
            // next_days give four DayHolders, whatever number of days the data later holds.
            for( int i = 0; i < size; i++){
                DayHolder dayHolder = new DayHolder();
                ButterKnife.bind(dayHolder, holder.mNextDays.getChildAt(i));
                holder.mDays.add(dayHolder);
            }
        }


        // bindView casts this tag back to CurrentHolder, so any view passed to bindView must come
        // from newView.
        view.setTag(holder);
        return view;
    }

    @Override
    public BaseViewHolder bindView(View v, int position, final WeatherCurrentContent content, UIMessage message) {
        // The result is read without a null check, so the content must carry weather data.
        final JsonCurrentWeather weatherContent = content.getWeatherContent();

        CurrentHolder holder = (CurrentHolder) v.getTag();
        holder.mCity.setText(content.getLoaction());
        holder.mTemperature.setText(v.getContext().getString(R.string.temp_dot, weatherContent.CurrentTemperature ));
        holder.mHeadLayout.setBackgroundResource(WeatherConst.getCardBg(weatherContent.Weather));
        holder.mDesc.setText(content.getWeatherContent().WeatherDesc);
        holder.mRayContent.setText(content.getWeatherContent().Ultraviolet);
        holder.mQualityContent.setText(content.getWeatherContent().AirQuality);
        holder.mWindContent.setText(content.getWeatherContent().Wind);

        int count = holder.mDays.size();
        // The loop stops at the shorter of the forecast list and the row count. With 3 days and 4
        // rows, rows 0–2 are filled and row 3 keeps whatever text it held before.
        for( int i = 0 ; weatherContent.NextFourDays != null && i < weatherContent.NextFourDays.size() && i < count; i++){
            fillDay(holder.mDays.get(i), weatherContent.NextFourDays.get(i));
        }

        // The listener is replaced on every bind, so a reused view opens the content it currently
        // shows.
        holder.contentBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WeatherActivity.class);
                // mContext need not be an Activity, and starting an activity from a non-Activity
                // context requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", 0);
                intent.putExtra("location", content.getLoaction());
                intent.putExtra("temp", weatherContent.CurrentTemperature);
                if(weatherContent.NextFourDays != null && weatherContent.NextFourDays.size() >0){
                    // Today's max and min are copied from the first forecast day into the
                    // content's own weather object. This changes the message content itself, so
                    // the copied values remain on it after the click.
                    weatherContent.MaxTemperature = weatherContent.NextFourDays.get(0).MaxTemperature;
                    weatherContent.MinTemperature = weatherContent.NextFourDays.get(0).MinTemperature;
                }
                intent.putExtra("data", weatherContent);
                mContext.startActivity(intent);

            }
        });
        return holder;
    }

    private void fillDay(DayHolder holder, JsonWeatherDay next ){

        // WeatherTime is multiplied by 1000 before it is passed on, so a WeatherTime of 86400
        // becomes 86400000.
        holder.mDay.setText(WeatherConst.getDay(next.WeatherTime.longValue() * 1000L));
        holder.mMaxTemp.setText(mContext.getString(R.string.temp_dot,next.MaxTemperature));
        holder.mMinTemp.setText(mContext.getString(R.string.temp_dot,next.MinTemperature));
        holder.mWeather.setTypeface(mWeatherTF);
        // This text shows up as an icon only because mWeatherTF was applied on the line above.
        holder.mWeather.setText(String.valueOf(WeatherConst.getWeatherIcon(next.Weather.intValue())));
    }

    @Override
    public void onItemLongClick(View view, WeatherCurrentContent weatherCurrentContent, UIMessage message) {

    }

}
