package com.evrotia.goscreenlock.theme.violet.getjar.weather.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evrotia.goscreenlock.theme.violet.getjar.util.WeatherInfoListener;

/**
 * Asks the host for the current weather with an ordered broadcast and hands the result extras the
 * host sets to its listener.
 */
public final class WeatherHelper
{
	public static final String ACTION_REQUEST = "com.evrotia.goscreenlock.theme.violet.getjar.weather.request";
	private static WeatherHelper helper = null;

	private Context context;
	private WeatherInfoListener listener;
	private boolean paused = false;

	private WeatherHelper(Context context, WeatherInfoListener listener)
	{
		this.context = context;
		this.listener = listener;
	}

	public static WeatherHelper create(Context context, WeatherInfoListener listener)
	{
		helper = new WeatherHelper(context, listener);
		return helper;
	}

	public void start()
	{
		paused = false;
		context.sendOrderedBroadcast(new Intent(ACTION_REQUEST), null,
				new BroadcastReceiver()
				{
					@Override
					public void onReceive(Context context, Intent intent)
					{
						Bundle weather = getResultExtras(false);
						if (!paused && listener != null && weather != null)
						{
							listener.updateWeatherInfos(weather);
						}
					}
				}, null, Activity.RESULT_OK, null, null);
	}

	/**
	 * The kept helper hands on no answer that comes after this.
	 */
	public static void pause()
	{
		if (helper != null)
		{
			helper.paused = true;
		}
	}

	public void destroy()
	{
		context = null;
		listener = null;
	}

	public static void clear()
	{
		helper = null;
	}
}
