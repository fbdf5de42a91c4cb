package com.evrotia.goscreenlock.theme.violet.getjar.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * The clock box: shown on resume and on each monitor event while resumed, hidden on pause. While
 * shown, the system's minute tick and the host's date change update the time.
 */
public abstract class BaseThemeView extends FrameLayout implements
		LifecycleView, WeatherInfoListener, DateChangeListener
{
	private BroadcastReceiver tickReceiver = null;

	public BaseThemeView(Context context)
	{
		super(context);
	}

	/**
	 * Posts the time update to the UI thread, so it may be called from any thread.
	 */
	public abstract void scheduleTimeUpdate();

	public void onShow()
	{
		if (tickReceiver == null)
		{
			tickReceiver = new BroadcastReceiver()
			{
				@Override
				public void onReceive(Context context, Intent intent)
				{
					scheduleTimeUpdate();
				}
			};
			getContext().registerReceiver(tickReceiver,
					new IntentFilter(Intent.ACTION_TIME_TICK));
		}
	}

	public void onHide()
	{
		if (tickReceiver != null)
		{
			getContext().unregisterReceiver(tickReceiver);
			tickReceiver = null;
		}
	}

	public void release()
	{
		onHide();
	}

	@Override
	public void onStart(Bundle param)
	{
	}

	@Override
	public void onResume()
	{
		onShow();
	}

	@Override
	public void onPause()
	{
		onHide();
	}

	@Override
	public void onStop()
	{
	}

	@Override
	public void onDestroy()
	{
		release();
	}

	@Override
	public void onMonitor(Bundle param)
	{
		if (AppState.resumed)
		{
			onShow();
		}
	}

	@Override
	public void onDateChange()
	{
		scheduleTimeUpdate();
	}

	@Override
	public void updateWeatherInfos(Bundle weatherInfos)
	{
	}
}
