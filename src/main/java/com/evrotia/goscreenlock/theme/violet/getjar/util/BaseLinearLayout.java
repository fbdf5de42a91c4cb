package com.evrotia.goscreenlock.theme.violet.getjar.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row or panel of the settings panel. By default it passes weather and recycle on to its
 * children.
 */
public abstract class BaseLinearLayout extends LinearLayout implements WeatherInfoListener
{
	public BaseLinearLayout(Context context)
	{
		super(context);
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

	public void recycle()
	{
		int count = getChildCount();
		for (int i = 0; i < count; i++)
		{
			View v = getChildAt(i);
			if (v instanceof BaseLinearLayout)
			{
				((BaseLinearLayout) v).recycle();
			}
		}
	}
}
