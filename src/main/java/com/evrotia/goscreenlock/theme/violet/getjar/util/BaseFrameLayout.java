package com.evrotia.goscreenlock.theme.violet.getjar.util;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A container that takes the host's calls; subclasses pass them on to their children.
 */
public abstract class BaseFrameLayout extends FrameLayout implements
		LifecycleView, WeatherInfoListener, DateChangeListener
{
	public BaseFrameLayout(Context context)
	{
		super(context);
	}

	@Override
	public void onDateChange()
	{
		int count = getChildCount();
		for (int i = 0; i < count; i++)
		{
			View v = getChildAt(i);
			if (v instanceof DateChangeListener)
			{
				((DateChangeListener) v).onDateChange();
			}
		}
	}
}
