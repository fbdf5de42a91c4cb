package com.evrotia.goscreenlock.theme.violet.getjar.util;

import android.os.Bundle;

/**
 * Takes the weather bundle: "content" holds the current WeatherDataBean and "unit" the string put
 * after the temperature.
 */
public interface WeatherInfoListener
{
	void updateWeatherInfos(Bundle weatherInfos);
}
