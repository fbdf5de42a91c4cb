package com.evrotia.goscreenlock.theme.violet.getjar.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Registers itself on the view's context for the host's weather updates and hands their extras to
 * the view. RootView.onDestroy unregisters it.
 */
final class WeatherReceiver extends BroadcastReceiver
{
	static final String ACTION_WEATHER = "com.evrotia.goscreenlock.theme.violet.getjar.weather";
	final RootView view;

	WeatherReceiver(RootView view)
	{
		this.view = view;
		view.getContext().registerReceiver(this, new IntentFilter(ACTION_WEATHER));
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		if (intent.getExtras() != null)
		{
			view.updateWeatherInfos(intent.getExtras());
		}
	}
}
