/*
 * Base for the slider: the host's resume and pause become onShow and onHide, while start, stop and
 * monitor do nothing. onDestroy cleans up each direct child first and only then calls the
 * subclass's release. Weather bundles go to each direct child that listens for them.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The slider: shown on resume, hidden on pause, and on destroy it releases its icons and panels,
 * then itself.
 */
public abstract class BaseSlideView extends RelativeLayout implements
		LifecycleView, WeatherInfoListener
{
	public BaseSlideView(Context context)
	{
		super(context);
	}

	public abstract void onShow();

	public abstract void onHide();

	public abstract void release();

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
		int count = getChildCount();
		for (int i = 0; i < count; i++)
		{
			View v = getChildAt(i);
			// Only direct children are checked; a BaseView inside another kind of container is
			// reached only if that container is a BaseLinearLayout that releases it itself.
			if (v instanceof BaseView)
			{
				((BaseView) v).release();
			} else if (v instanceof BaseLinearLayout)
			{
				((BaseLinearLayout) v).recycle();
			}
		}
		release();
	}

	@Override
	public void onMonitor(Bundle param)
	{
	}

	@Override
	public void updateWeatherInfos(Bundle weatherInfos)
	{
		int count = getChildCount();
		for (int i = 0; i < count; i++)
		{
			View v = getChildAt(i);
			if (v instanceof WeatherInfoListener)
			{
				((WeatherInfoListener) v).updateWeatherInfos(weatherInfos);
			}
		}
	}
}
