/*
 * Posted by RootView.onStart to create the weather helper with the view's context and the view
 * itself, store it on the view and start it.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

import com.evrotia.goscreenlock.theme.violet.getjar.weather.util.WeatherHelper;

final class WeatherLoadRunnable implements Runnable
{
	final RootView view;

	WeatherLoadRunnable(RootView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		view.weatherHelper = WeatherHelper.create(view.getContext(), view);
		view.weatherHelper.start();
	}
}
