/*
 * Shared Robolectric setup. The qualifiers give a 360x640 dp screen at xhdpi, which is 720x1280
 * px, so design sizes map 1:1. launch creates LockHostActivity, starts the switch service it asked
 * for, brings the activity up and reads the theme's views by child index. Helpers advance the main
 * looper, build monitor bundles, send raw touches, walk child paths and take started activities.
 * Each test has to call launch before it uses the view fields.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evrotia.goscreenlock.theme.violet.getjar.switcher.SwitcherService;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import host.LockHostActivity;

/**
 * Launches the theme through the host stand-in on a 720x1280 screen and reaches into its views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class HostTestBase
{
	final Application app = RuntimeEnvironment.getApplication();
	ActivityController<LockHostActivity> controller;
	RootView root;
	ThemeContainerView container;
	WeatherClockView clock;
	UnlockSlideLayout slider;
	LoadingIndicatorView tab;

	Intent start()
	{
		// A call count of 0 is the baseline; tests add other extras to this intent.
		return new Intent(app, LockHostActivity.class).putExtra("call", 0);
	}

	void launch(Intent intent)
	{
		// the switch service is up before the views are shown and ask for its states
		controller = Robolectric.buildActivity(LockHostActivity.class, intent).create();
		// This is the intent the activity passed to startService during create.
		Intent service = shadowOf(app).getNextStartedService();
		Robolectric.buildService(SwitcherService.class, service).create().startCommand(0, 1);
		controller.start().postCreate(null).resume().visible();
		root = controller.get().root;
		// The container is the root's only child, and its children 0, 1 and 2 are the clock, the
		// slider and the tab; a change in that order breaks these casts.
		container = (ThemeContainerView) root.getChildAt(0);
		clock = (WeatherClockView) container.getChildAt(0);
		slider = (UnlockSlideLayout) container.getChildAt(1);
		tab = (LoadingIndicatorView) container.getChildAt(2);
		// Runs the tasks posted during launch without moving the clock forward.
		idle(0);
	}

	static void idle(long millis)
	{
		// The main looper is paused, so this moves its clock forward by millis and runs every task
		// due within that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static Bundle monitor(String type, int param)
	{
		// These are the keys onMonitor reads.
		Bundle bundle = new Bundle();
		bundle.putString("type", type);
		bundle.putInt("param", param);
		return bundle;
	}

	static void touch(View view, int action, float x, float y)
	{
		// Every event has down time and event time 0 and no meta state.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** Presses at (x, y), moves by (dx, dy) and releases. */
	static void swipe(View view, float x, float y, float dx, float dy)
	{
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		// Moves to the midpoint and then to the end; swipe(v, 100, 600, 150, 0) presses at x 100,
		// moves to 175 and 250, and releases at 250.
		touch(view, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2);
		touch(view, MotionEvent.ACTION_MOVE, x + dx, y + dy);
		touch(view, MotionEvent.ACTION_UP, x + dx, y + dy);
	}

	/** The text of the view at the given child indexes below the root. */
	static TextView text(View view, int... path)
	{
		for (int i : path)
		{
			// Each step except the last must land on a ViewGroup, or the cast fails.
			view = ((android.view.ViewGroup) view).getChildAt(i);
		}
		return (TextView) view;
	}

	Intent nextStarted()
	{
		// Takes the next started activity off the queue, so each call uses one up; returns null
		// when none are left.
		return shadowOf(app).getNextStartedActivity();
	}
}
