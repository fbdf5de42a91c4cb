/*
 * Checks that the weather the host passes in its intent reaches the clock box and the forecast
 * row, and that a later intent replaces it. It also checks that a bundle with no "content" changes
 * nothing and that a paused WeatherHelper drops its answer. Weather is one WeatherDataBean for
 * today holding the city, the current temperature and the list of all six days.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evrotia.goscreenlock.theme.violet.getjar.R;
import com.evrotia.goscreenlock.theme.violet.getjar.util.WeatherInfoListener;
import com.evrotia.goscreenlock.theme.violet.getjar.weather.util.WeatherDataBean;
import com.evrotia.goscreenlock.theme.violet.getjar.weather.util.WeatherHelper;

import org.junit.Test;

import java.util.ArrayList;

/** The host's weather in the clock box and the forecast row. */
public class WeatherTest extends HostTestBase
{
	/**
	 * Builds six days whose type, low and high each go up by one per day, and returns day 0, whose
	 * list holds all six, itself included; with type 2, day 5 has type 7.
	 */
	static WeatherDataBean weather(String city, int type, float temperature)
	{
		ArrayList<WeatherDataBean> days = new ArrayList<WeatherDataBean>();
		for (int i = 0; i < 6; i++)
		{
			WeatherDataBean day = new WeatherDataBean();
			day.setmWeatherType(type + i);
			day.setmWeatherLowT(-3.6f + i);
			day.setmWeatherHighT(12.7f + i);
			day.setWeekDate("day" + i);
			days.add(day);
		}
		days.get(0).setmCityName(city);
		days.get(0).setmWeatherCurrT(temperature);
		days.get(0).setWeaterThemePreList(days);
		return days.get(0);
	}

	@Test
	public void hostWeatherFillsTheClockBoxAndTheForecastRow()
	{
		launch(start().putExtra("content", weather("Lyon", 2, 12.6f)).putExtra("unit", "\u00b0C"));
		// Before the weather comes in the box shows the placeholders "--°" and "N/A"; the idle
		// that follows lets it arrive.
		assertEquals("--\u00b0", text(clock, 0, 1, 0).getText().toString());
		assertEquals("N/A", text(clock, 0, 1, 1).getText().toString());
		idle(600);
		// The current 12.6 shows as 13, so it is rounded, while day 1's low of -2.6 and high of
		// 13.7 show as -2 and 13, so forecast values are cut toward zero.
		assertEquals("13\u00b0C", text(clock, 0, 1, 0).getText().toString());
		assertEquals("Sunny", text(clock, 0, 1, 1).getText().toString());
		assertEquals("Lyon", text(clock, 0, 1, 2).getText().toString());
		ViewGroup forecast = (ViewGroup) slider.settingPanel.getChildAt(1);
		// Five entries, day1 to day5: today's entry is left out of the row.
		assertEquals(5, forecast.getChildCount());
		assertEquals("day1", text(forecast, 0, 0).getText().toString());
		assertEquals("-2\u00b0/13\u00b0", text(forecast, 0, 2).getText().toString());
		// Child 4 is day5, with type 2 + 5 = 7, which shows the rain icon.
		ImageView icon = (ImageView) ((ViewGroup) forecast.getChildAt(4)).getChildAt(1);
		assertEquals(R.drawable.violet_weather_rain,
				shadowOf(icon.getDrawable()).getCreatedFromResId());

		// New weather in a new intent replaces the old one; the unit is only put after the number,
		// so -1.4 becomes -1°F without conversion.
		controller.newIntent(new Intent().putExtra("content", weather("Oslo", 5, -1.4f))
				.putExtra("unit", "\u00b0F"));
		idle(0);
		assertEquals("-1\u00b0F", text(clock, 0, 1, 0).getText().toString());
		assertEquals("Snowy", text(clock, 0, 1, 1).getText().toString());
		assertEquals("Oslo", text(clock, 0, 1, 2).getText().toString());
		// Oslo's day1 has type 5 + 1 = 6, which shows the fog icon.
		assertEquals(R.drawable.violet_weather_fog,
				shadowOf(((ImageView) ((ViewGroup) forecast.getChildAt(0)).getChildAt(1))
						.getDrawable()).getCreatedFromResId());

		Bundle noContent = new Bundle();
		noContent.putString("unit", "K");
		// With no "content" the call changes nothing, and the unit "K" is not taken up either.
		root.updateWeatherInfos(noContent);
		assertEquals("-1\u00b0F", text(clock, 0, 1, 0).getText().toString());
		assertEquals("day1", text(forecast, 0, 0).getText().toString());
	}

	@Test
	public void pausedHelperHandsOnNoLaterAnswer()
	{
		launch(start().putExtra("content", weather("Lyon", 2, 12.6f)));
		final ArrayList<Bundle> answers = new ArrayList<Bundle>();
		WeatherInfoListener listener = new WeatherInfoListener()
		{
			public void updateWeatherInfos(Bundle weatherInfos)
			{
				answers.add(weatherInfos);
			}
		};
		// pause is called on the class rather than on the helper just started, yet no answer gets
		// through before the idle; a helper started afterwards does hand its answer on.
		WeatherHelper.create(controller.get(), listener).start();
		WeatherHelper.pause();
		idle(0);
		assertTrue(answers.isEmpty());
		WeatherHelper.create(controller.get(), listener).start();
		idle(0);
		assertFalse(answers.isEmpty());
	}
}
