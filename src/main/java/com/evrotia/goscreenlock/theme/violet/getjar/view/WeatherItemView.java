/*
 * Builds one column that serves as either a forecast day or a switch button. Type 0 stacks a week
 * label, a 70-unit icon that starts on the unknown-weather image, and a temperature line. Any
 * other type drops the week label and uses a 40-unit icon whose look comes from setIconBackground.
 * updateWeather fills a type 0 column from a WeatherDataBean, while the switch panel sets the
 * background, alpha, label and on flag.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrotia.goscreenlock.theme.violet.getjar.R;
import com.evrotia.goscreenlock.theme.violet.getjar.util.DimenUtil;
import com.evrotia.goscreenlock.theme.violet.getjar.weather.util.WeatherDataBean;
import com.evrotia.goscreenlock.theme.violet.getjar.weather.util.WeatherSettings;

public final class WeatherItemView extends LinearLayout {

	/**
	 * This toggle flag is set and read by SwitchPanel and SwitchStateReceiver; this class never
	 * reads it.
	 */
	public boolean on;
	private ImageView iconView;
	private ThemeTextView tempView, weekView;
	private Context context;

	public WeatherItemView(Context context, int type) {
		super(context);
		this.context = context;
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		if (type == 0) {
			weekView = new ThemeTextView(this.context);
			weekView.setTextSize(27.0F);
			addView(weekView, lp);
		}
		int size;
		if (type == 0) {
			size = DimenUtil.toPx(70);
		} else {
			size = DimenUtil.toPx(40);
		}
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
				size, size);

		iconView = new ImageView(this.context);
		iconView.setBackgroundColor(Color.TRANSPARENT);
		if (type == 0) {
			iconView.setImageResource(R.drawable.violet_weather_unknow);
		}
		addView(iconView, iconParams);

		tempView = new ThemeTextView(this.context);
		tempView.setTextSize(23.0F);
		addView(tempView, lp);
	}

	public final void setIconBackground(int resId) {
		// A resource id of 0 or less is ignored, and the current background stays.
		if (iconView != null && resId > 0) {
			iconView.setBackgroundResource(resId);
		}
	}

	public final void setIconAlpha(int alpha) {
		// This needs a background set first through setIconBackground. SwitchPanel sets one for
		// every item in its constructor.
		iconView.getBackground().setAlpha(alpha);
	}

	public final void setTempText(int resId) {
		if (tempView != null) {
			tempView.setText(resId);
		}
	}

	public final void updateWeather(WeatherDataBean weatherBean) {
		int resId = R.drawable.violet_weather_unknow;
		// Codes 2 to 8 each map to their own image. Any other code keeps the unknown image.
		switch (weatherBean.getmWeatherType()) {
		case 2:
			resId = R.drawable.violet_weather_sunny;
			break;
		case 7:
			resId = R.drawable.violet_weather_rain;
			break;
		case 3:
			resId = R.drawable.violet_weather_cloudy;
			break;
		case 4:
			resId = R.drawable.violet_weather_overcast;
			break;
		case 8:
			resId = R.drawable.violet_weather_thunderstorm;
			break;
		case 5:
			resId = R.drawable.violet_weather_snowy;
			break;
		case 6:
			resId = R.drawable.violet_weather_fog;
			break;
		}
		iconView.setImageResource(resId);

		int scale = WeatherSettings.getTemperatureScale(getContext());
		float lowT = weatherBean.getmWeatherLowT();
		float highT = weatherBean.getmWeatherHighT();
		Log.i("Go Locker Theme", "mTemperateScale " + scale + "mLowT " + lowT + "mhighT " + highT);

		// The int cast drops the fraction toward zero. For example, lowT -3.8 and highT 21.6 give
		// "-3°/21°".
		String degree = (int) lowT + "\u00b0/"
				+ (int) highT + "\u00b0";
		tempView.setText(degree);

		// weekView exists only for type 0, which is the only type WeatherForecastPanel creates and
		// updates.
		weekView.setText(weatherBean.getWeekDate());
	}
}
