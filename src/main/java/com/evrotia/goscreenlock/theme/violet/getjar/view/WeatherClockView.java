/*
 * Builds a two-column clock and weather panel in code, with a faint vertical line between the
 * columns. The left column holds time, date, and missed-call and unread-SMS counts, and the right
 * holds temperature, condition and city. onShow refreshes the time and the counts from AppState,
 * scheduleTimeUpdate posts an UpdateTimeTask to the handler, and updateWeatherInfos fills the
 * right column from a Bundle. release detaches and recycles the icon bitmaps and nulls the text
 * views, and updateTime checks those fields for null before using them.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evrotia.goscreenlock.theme.violet.getjar.R;
import com.evrotia.goscreenlock.theme.violet.getjar.util.AppState;
import com.evrotia.goscreenlock.theme.violet.getjar.util.BaseThemeView;
import com.evrotia.goscreenlock.theme.violet.getjar.util.BitmapHelper;
import com.evrotia.goscreenlock.theme.violet.getjar.util.DimenUtil;
import com.evrotia.goscreenlock.theme.violet.getjar.weather.util.WeatherDataBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class WeatherClockView extends BaseThemeView {

	private Context context;
	private SimpleDateFormat dateFormat = null;
	private Handler handler = new Handler();

	/**
	 * Index 0 is the horizontal root row, 1 the left column, 2 the right column, and 3 the counter
	 * row inside the left column. Indices follow role, not creation order.
	 */
	private LinearLayout[] iconRows = new LinearLayout[4];
	private ThemeTextView hourMinuteText = null, dateText = null;
	private ThemeTextView temperatureText = null, weatherText = null,
			cityText = null;
	private ThemeTextView callCountText = null, smsCountText = null;
	private BitmapDrawable callIcon, smsIcon;

	public WeatherClockView(Context context) {
		super(context);

		this.context = context;
		this.dateFormat = new SimpleDateFormat();

		FrameLayout.LayoutParams iconRowsParams;
		LinearLayout.LayoutParams itemParams;

		iconRowsParams = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, DimenUtil.dipToPx(210));
		iconRows[0] = new LinearLayout(this.context);
		addView(iconRows[0], iconRowsParams);

		itemParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// Both columns are MATCH_PARENT with weight 1, so they split the 210dp row equally.
		itemParams.weight = 1;
		itemParams.gravity = Gravity.CENTER_VERTICAL;
		iconRows[1] = new LinearLayout(this.context);
		iconRows[1].setOrientation(LinearLayout.VERTICAL);
		iconRows[0].addView(iconRows[1], itemParams);

		// 时钟
		itemParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		hourMinuteText = new ThemeTextView(this.context);
		hourMinuteText.setTextSize(111);
		iconRows[1].addView(hourMinuteText, itemParams);

		// 日期
		itemParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		dateText = new ThemeTextView(this.context);
		dateText.setTextSize(34);
		iconRows[1].addView(dateText, itemParams);

		iconRows[3] = new LinearLayout(this.context);
		itemParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		iconRows[1].addView(iconRows[3], itemParams);

		// 未接来电
		callIcon = new BitmapDrawable(getResources(), BitmapHelper.load(
				this.context, R.drawable.violet_icon_uncall));
		// setCompoundDrawables draws with the bounds already on the drawable, so each icon is
		// given an explicit 36dp square here.
		callIcon.setBounds(0, 0, DimenUtil.dipToPx(36),
				DimenUtil.dipToPx(36));
		itemParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		callCountText = new ThemeTextView(this.context);
		callCountText.setCompoundDrawables(callIcon, null, null, null);
		callCountText.setTextSize(32);
		iconRows[3].addView(callCountText, itemParams);

		// 未读短信
		smsIcon = new BitmapDrawable(getResources(), BitmapHelper.load(
				this.context, R.drawable.violet_icon_unsms));
		smsIcon.setBounds(0, 0, DimenUtil.dipToPx(36),
				DimenUtil.dipToPx(36));
		itemParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		itemParams.gravity = Gravity.RIGHT;
		smsCountText = new ThemeTextView(this.context);
		smsCountText.setCompoundDrawables(smsIcon, null, null, null);
		smsCountText.setTextSize(32);
		iconRows[3].addView(smsCountText, itemParams);

		View line = new View(this.context);
		// The divider is 2 px wide and 210dp tall, centred over the row. It is white at alpha 50
		// out of 255.
		FrameLayout.LayoutParams lineParams = new FrameLayout.LayoutParams(
				2, DimenUtil.dipToPx(210));
		lineParams.gravity = Gravity.CENTER;
		line.setBackgroundColor(Color.WHITE);
		line.getBackground().setAlpha(50);
		addView(line, lineParams);
		
		itemParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		itemParams.weight = 1;
		itemParams.gravity = Gravity.CENTER_VERTICAL;

		iconRows[2] = new LinearLayout(this.context);
		iconRows[2].setOrientation(LinearLayout.VERTICAL);
		iconRows[0].addView(iconRows[2], itemParams);

		// 温度
		itemParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		itemParams.leftMargin = DimenUtil.dipToPx(20);
		temperatureText = new ThemeTextView(this.context);
		temperatureText.setTextSize(92);
		// These placeholders stay until updateWeatherInfos receives data.
		temperatureText.setText("--°");
		iconRows[2].addView(temperatureText, itemParams);

		// 天气状况
		itemParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		itemParams.leftMargin = DimenUtil.dipToPx(20);
		weatherText = new ThemeTextView(this.context);
		weatherText.setTextSize(41);
		weatherText.setText("N/A");
		iconRows[2].addView(weatherText, itemParams);

		// 城市
		itemParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		itemParams.leftMargin = DimenUtil.dipToPx(20);
		cityText = new ThemeTextView(this.context);
		cityText.setTextSize(34);
		cityText.setText("N/A");
		iconRows[2].addView(cityText, itemParams);
	}

	@Override
	public void onShow() {
		super.onShow();
		updateTime();
		// Counts are shown only when positive. INVISIBLE keeps each view's space, so the other
		// counter does not shift.
		if (AppState.callCount > 0) {
			callCountText.setVisibility(View.VISIBLE);
			callCountText.setText("" + AppState.callCount);
		} else {
			callCountText.setVisibility(View.INVISIBLE);
		}
		if (AppState.smsCount > 0) {
			smsCountText.setVisibility(View.VISIBLE);
			smsCountText.setText("" + AppState.smsCount);
		} else {
			smsCountText.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void release() {
		super.release();
		// The drawables are detached before their bitmaps are recycled, so the text views do not
		// draw them afterwards.
		callCountText.setCompoundDrawables(null, null, null, null);
		smsCountText.setCompoundDrawables(null, null, null, null);
		BitmapHelper.recycle(callIcon.getBitmap());
		BitmapHelper.recycle(smsIcon.getBitmap());
		callCountText = null;
		smsCountText = null;
		hourMinuteText = null;
		dateText = null;
		temperatureText = null;
		weatherText = null;
		cityText = null;
		iconRows = null;
	}

	@Override
	public void scheduleTimeUpdate() {
		// The update is posted instead of called directly, so it runs on the thread of the Handler
		// created with this view.
		handler.post(new UpdateTimeTask(this));
	}

	void updateTime() {
		Date date = new Date();
		if (null == dateFormat) {
			dateFormat = new SimpleDateFormat();
		}
		try {
			if (null != dateText) {
				// One SimpleDateFormat in the default locale is reused by switching patterns:
				// weekday name, then month and day numbers, then 24-hour time. Any exception
				// leaves the previous text in place.
				dateFormat.applyPattern("EEEE,MM dd");
				dateText.setText(dateFormat.format(date));
			}
			if (null != hourMinuteText) {
				dateFormat.applyPattern("HH:mm");
				hourMinuteText.setText(dateFormat.format(date));
			}

		} catch (Exception e) {
		}
	}

	@Override
	public void updateWeatherInfos(Bundle bundle) {
		super.updateWeatherInfos(bundle);
		WeatherDataBean currentWeatherDataBean;
		// A null bundle or a missing "content" entry leaves all weather fields unchanged.
		if (null != bundle) {
			currentWeatherDataBean = (WeatherDataBean) bundle
					.getSerializable("content");
			if (null != currentWeatherDataBean) {
				// Type codes 2 to 8 map to named conditions. Every other code shows the
				// unknown-weather string.
				switch (currentWeatherDataBean.getmWeatherType()) {
				case 2:
					weatherText.setText(R.string.weather_sunny);
					break;
				case 3:
					weatherText.setText(R.string.weather_cloudy);
					break;
				case 4:
					weatherText.setText(R.string.weather_overcast);
					break;
				case 5:
					weatherText.setText(R.string.weather_snowy);
					break;
				case 6:
					weatherText.setText(R.string.weather_fog);
					break;
				case 7:
					weatherText.setText(R.string.weather_rainy);
					break;
				case 8:
					weatherText.setText(R.string.weather_thunderstorm);
					break;

				default:
					weatherText.setText(R.string.weather_unknow);
					break;
				}
				String unit = bundle.getString("unit");
				// The temperature is rounded and followed by the bundle's "unit" string. For
				// example, 21.6 with unit "°C" shows "22°C".
				temperatureText.setText(Math.round(currentWeatherDataBean
						.getmWeatherCurrT()) + unit);
				cityText.setText(currentWeatherDataBean.getmCityName());
			}
		}

	}

}
