/*
 * Full-size frame holding the theme's three layers, each drawn over the one before: the weather
 * clock in a toPx(210)-high band near the top, the unlock slide layout filling the frame, and the
 * loading indicator. It fades itself in over 500 ms when built. Every lifecycle, monitor and
 * weather call from RootView is forwarded unchanged to the direct children implementing
 * LifecycleView or WeatherInfoListener, and applyBackground sets the theme's background drawable.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.evrotia.goscreenlock.theme.violet.getjar.R;
import com.evrotia.goscreenlock.theme.violet.getjar.util.BaseFrameLayout;
import com.evrotia.goscreenlock.theme.violet.getjar.util.DimenUtil;
import com.evrotia.goscreenlock.theme.violet.getjar.util.LifecycleView;
import com.evrotia.goscreenlock.theme.violet.getjar.util.WeatherInfoListener;

public final class ThemeContainerView extends BaseFrameLayout
{
	private Context context = null;
	private Activity activity = null;

	public ThemeContainerView(Context context, final Activity activity)
	{
		super(context);
		this.context = context;
		this.activity = activity;
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.toPx(210));
		params.gravity = Gravity.CENTER_HORIZONTAL;
		// Equal side margins of toPx(77) narrow the full-width band, and toPx(139) drops it below
		// the top edge.
		params.leftMargin = DimenUtil.toPx(77);
		params.rightMargin = params.leftMargin;
		params.topMargin = DimenUtil.toPx(139);
		WeatherClockView weatherClockView = new WeatherClockView(this.context);
		addView(weatherClockView, params);

		// Added after the clock, so it draws over it and gets touches first wherever they overlap.
		addView(new UnlockSlideLayout(this.context, this.activity),
				new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM));
		
		// No params passed here: the indicator's constructor already set its own FrameLayout
		// params with right gravity and a negative top margin, and addView keeps them.
		addView(new LoadingIndicatorView(this.context));
		
		// Started in the constructor, so the fade plays when RootView adds and first draws the
		// container.
		Animation anim = new AlphaAnimation(0.0f, 1.0f);
		anim.setDuration(500);
		startAnimation(anim);

	}

	public final void applyBackground()
	{
		setBackgroundResource(R.drawable.violet_bg);
	}

	@Override
	public final void onResume()
	{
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

	@Override
	public final void onStart(Bundle param)
	{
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

	@Override
	public final void onPause()
	{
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

	@Override
	public final void onStop()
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

	@Override
	public final void onDestroy()
	{
		// LoadingIndicatorView recycles its bitmap here, so children must not draw after this.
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

	@Override
	public final void onMonitor(Bundle param)
	{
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

	@Override
	public final void updateWeatherInfos(Bundle weatherInfos)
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
