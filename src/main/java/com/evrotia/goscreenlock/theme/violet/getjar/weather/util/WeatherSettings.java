package com.evrotia.goscreenlock.theme.violet.getjar.weather.util;

import android.content.Context;
import android.preference.PreferenceManager;

public final class WeatherSettings
{
	public static final int CELSIUS = 1;

	/**
	 * The scale kept in the theme's default preferences, Celsius when unset.
	 */
	public static int getTemperatureScale(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(
				"temperature_scale", CELSIUS);
	}
}
