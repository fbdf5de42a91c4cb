/*
 * Top-level vertical layout of the lock-screen theme that takes the host's lifecycle, monitor,
 * date and weather calls and passes each to its direct children implementing the matching
 * interface. onStart must come first with a non-null bundle: it loads AppState, sets the shared
 * LayoutConstants sizes and scale factors, builds the ThemeContainerView and, half a second later,
 * starts weather loading through WeatherLoadRunnable, which fills weatherHelper. onMonitor stores
 * call, SMS and theme-preview values in AppState before forwarding. onDestroy pauses, unregisters
 * weatherReceiver, releases shared resources and weather helpers, then destroys the children.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evrotia.goscreenlock.theme.violet.getjar.util.AppState;
import com.evrotia.goscreenlock.theme.violet.getjar.util.DateChangeListener;
import com.evrotia.goscreenlock.theme.violet.getjar.util.LayoutConstants;
import com.evrotia.goscreenlock.theme.violet.getjar.util.LifecycleView;
import com.evrotia.goscreenlock.theme.violet.getjar.util.ResourceManager;
import com.evrotia.goscreenlock.theme.violet.getjar.util.ScreenMetrics;
import com.evrotia.goscreenlock.theme.violet.getjar.util.WeatherInfoListener;
import com.evrotia.goscreenlock.theme.violet.getjar.weather.util.WeatherHelper;

public class RootView extends LinearLayout implements WeatherInfoListener
{
	/**
	 * Shared by every ThemeTextView; loaded by the first RootView and kept for later instances.
	 */
	public static Typeface font = null;
	WeatherHelper weatherHelper;
	private WeatherReceiver weatherReceiver = null;
	private Activity activity = null;
	private ThemeContainerView themeContainer;

	public RootView(Context context)
	{
		super(context);
		setup(context);
	}

	public RootView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setup(context);
	}

	private void setup(Context context)
	{
		setOrientation(LinearLayout.VERTICAL);
		ScreenMetrics.init(context);

		// Loading only when null avoids re-reading the font asset for each new RootView.
		if (font == null)
		{
			font = Typeface
					.createFromAsset(getContext().getAssets(), "font/violet.ttf");
		}

	}

	public void onActivity(Activity activity)
	{
		this.activity = activity;
	}

	public void updateBG()
	{
		if (themeContainer != null)
		{
			themeContainer.applyBackground();
		}
	}

	public void onMonitor(Bundle param)
	{
		if (param != null)
		{
			// The bundle must carry a "type" string; an unknown type changes no AppState field but
			// is still forwarded to the children.
			String type = param.getString("type");
			if (type.equals("call"))
			{
				AppState.callCount = param.getInt("param");

			} else if (type.equals("sms"))
			{
				AppState.smsCount = param.getInt("param");
			} else if (type.equals("themepreview"))
			{
				// Any non-zero int turns preview mode on; LoadingIndicatorView reads this flag
				// when the forwarded call reaches it.
				AppState.themePreview = param.getInt("param") != 0;
			}

			int count = getChildCount();
			for (int i = 0; i < count; i++)
			{
				View v = getChildAt(i);
				if (v instanceof LifecycleView)
				{
					((LifecycleView) v).onMonitor(param);
				}
			}

		}
	}

	public void onStart(Bundle param)
	{
		// With a null bundle nothing is built, so no children exist and later lifecycle calls
		// reach nobody.
		if (param != null)
		{
			AppState.load(param);
			weatherReceiver = new WeatherReceiver(this);

			LayoutConstants.screenWidth = ScreenMetrics.width;

			int statusBarHeight = ScreenMetrics.statusBarHeight(getContext());
			if (AppState.fullScreen)
			{
				LayoutConstants.contentHeight = ScreenMetrics.height;
			} else
			{
				// Without full screen the status bar is taken off, e.g. 1920 - 75 = 1845 px of
				// content.
				LayoutConstants.contentHeight = ScreenMetrics.height
						- statusBarHeight;
			}
			// scale factors relative to a 720x1280 layout
			LayoutConstants.scaleX = (float) LayoutConstants.screenWidth
					/ 720;
			// A 1080-wide screen gives scaleX 1.5 and 1920 px of content gives scaleY 1.5;
			// ThemeTextView multiplies text sizes by scaleY, so these must be set before any child
			// is built.
			LayoutConstants.scaleY = (float) LayoutConstants.contentHeight
					/ 1280;
			LayoutConstants.touchSlop = ViewConfiguration.get(getContext())
					.getScaledTouchSlop();

			// activity comes from onActivity, which must be called before onStart or the container
			// receives null.
			themeContainer = new ThemeContainerView(getContext(), activity);
			addView(themeContainer, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			updateBG();
			// weatherHelper stays null until this runnable runs 500 ms later on the UI thread.
			postDelayed(new WeatherLoadRunnable(this), 500);

			// The container added above is a child by now, so it receives this onStart.
			int count = getChildCount();
			for (int i = 0; i < count; i++)
			{
				View v = getChildAt(i);
				if (v instanceof LifecycleView)
				{
					((LifecycleView) v).onStart(param);
				}
			}
		}
	}

	public void onResume()
	{

		AppState.resumed = true;
		int count = getChildCount();
		for (int i = 0; i < count; i++)
		{
			View v = getChildAt(i);
			if (v instanceof LifecycleView)
			{
				((LifecycleView) v).onResume();
			}
		}
	}

	public void onPause()
	{
		AppState.resumed = false;

		// WeatherHelper.pause is static, but it runs only once the delayed runnable has made an
		// instance.
		if (weatherHelper != null)
		{
			WeatherHelper.pause();
		}

		int count = getChildCount();
		for (int i = 0; i < count; i++)
		{
			View v = getChildAt(i);
			if (v instanceof LifecycleView)
			{
				((LifecycleView) v).onPause();
			}
		}
	}

	public void onStop()
	{
		int count = getChildCount();
		for (int i = 0; i < count; i++)
		{
			View v = getChildAt(i);
			if (v instanceof LifecycleView)
			{
				((LifecycleView) v).onStop();
			}
		}
	}

	public void onDestroy()
	{
		// Pausing first stops the children's animations and weather pausing before anything is
		// freed.
		onPause();
		if (weatherReceiver != null)
		{
			getContext().unregisterReceiver(weatherReceiver);
		}
		ResourceManager.getInstance().release();
		if (weatherHelper != null)
		{
			weatherHelper.destroy();
		}
		WeatherHelper.clear();
		weatherHelper = null;
		int count = getChildCount();
		for (int i = 0; i < count; i++)
		{
			View v = getChildAt(i);
			if (v instanceof LifecycleView)
			{
				((LifecycleView) v).onDestroy();
			}
		}
	}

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
