/*
 * Shows one day's weather as a chat message card and opens a detail screen when the card is
 * tapped. newView inflates the card layout, binds a TomorrowHolder to it and stores the holder as
 * the view's tag. bindView must get a view made by newView, because it casts that tag back to a
 * TomorrowHolder and writes the city, date, temperatures, description and header background from
 * the message content. The click listener set in bindView starts WeatherActivity only when the
 * day's max and min temperature, time and weather code are all present.
 */
package io.rong.im.provider.message;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvirel.genius.R;
import com.valvirel.genius.activity.WeatherActivity;

import io.rong.im.common.WeatherConst;
import io.rong.im.common.WeatherDayContent;
import io.rong.im.common.extra.JsonWeatherDay;
import io.rong.im.model.ProviderTag;
import io.rong.im.model.UIMessage;
import io.rong.im.provider.holder.BaseViewHolder;

@ProviderTag(messageContent = WeatherDayContent.class)
public class WeatherOfDayProvider extends IContainerItemProvider.MessageProvider<WeatherDayContent> {

	/**
	 * Used for formatting temperature strings and for starting the detail activity.
	 */
	Context mContext;

	public WeatherOfDayProvider(Context context) {
		mContext = context;
	}

	class TomorrowHolder extends BaseViewHolder {
		@Bind(R.id.temperature)
		TextView mTemperature;
		@Bind(R.id.weather_city)
		TextView mCity;
		@Bind(R.id.curr_day)
		TextView mCurrDay;
		@Bind(R.id.weather_head)
		View mHeader;
		@Bind(R.id.temp_max)
		TextView mTempMax;
		@Bind(R.id.temp_min)
		TextView mTempMin;
		@Bind(R.id.weather_desc)
		TextView mWeatherDesc;
	}

	@Override
	public View newView(Context context) {
		// Inflated with no parent, so the view is not attached here.
		View view = LayoutInflater.from(context).inflate(R.layout.layout_card_dayof_weather, null, false);
		TomorrowHolder holder = new TomorrowHolder();
		ButterKnife.bind(holder, view);
		// bindView reads this tag back, so each view passed to bindView must come from this
		// method.
		view.setTag(holder);
		return view;
	}

	@Override
	public BaseViewHolder bindView(View v, int position, WeatherDayContent content, UIMessage message) {
		final JsonWeatherDay weatherContent = content.getWeatherContent();
		TomorrowHolder tag = (TomorrowHolder) v.getTag();
		tag.mCity.setText(content.getLoaction());
		if (weatherContent.WeatherTime != null) {
			// WeatherTime is taken as seconds and scaled to milliseconds, e.g. 90 becomes 90000;
			// the long literal makes the product a long.
			long times = weatherContent.WeatherTime * 1000L;
			tag.mCurrDay.setText(WeatherConst.getDay(times));
		} else {
			// Clears the day label so text from an earlier binding does not stay on the view.
			tag.mCurrDay.setText("");
		}
		// The main temperature label shows the maximum temperature, the same value as mTempMax
		// below.
		tag.mTemperature.setText(mContext.getString(R.string.temp_dot,weatherContent.MaxTemperature));
		tag.mTempMax.setText(mContext.getString(R.string.temp_dot,weatherContent.MaxTemperature));
		tag.mTempMin.setText(mContext.getString(R.string.temp_dot,weatherContent.MinTemperature));
		tag.mWeatherDesc.setText(weatherContent.WeatherDesc);
		tag.mHeader.setBackgroundResource(WeatherConst.getCardBg(weatherContent.Weather));
		// A new listener replaces the old one on each bind, so a tap always acts on the content
		// bound last.
		tag.contentBlock.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(mContext, WeatherActivity.class);
				// Starting an activity from a context that is not an Activity requires a new task
				// flag.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Only open the detail screen when the day's data is complete
				if (weatherContent.MaxTemperature == null || weatherContent.MinTemperature == null || weatherContent.WeatherTime == null || weatherContent.Weather == null) {
					return;
				}
				// The detail screen receives type 1, the location string and the day's weather
				// object.
				intent.putExtra("type", 1);
				intent.putExtra("location", content.getLoaction());
				intent.putExtra("data", weatherContent);
				mContext.startActivity(intent);
			}
		});
		return tag;
	}

	@Override
	public Spannable getContentSummary(WeatherDayContent weatherContentMessage) {
		// No text summary is given for this message type.
		return null;
	}

	/**
	 * Left empty; taps are handled by the listener set on contentBlock in bindView.
	 */
	@Override
	public void onItemClick(View view, int i, WeatherDayContent weatherContentMessage, UIMessage uiMessage) {

	}

	@Override
	public void onItemLongClick(View view, WeatherDayContent weatherContentMessage, UIMessage uiMessage) {

	}

}
