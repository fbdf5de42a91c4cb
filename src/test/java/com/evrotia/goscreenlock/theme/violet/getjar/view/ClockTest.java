/*
 * Robolectric tests of the clock box. The first test checks that resume fills in the time, that a
 * date change refreshes the date, and that the system minute tick updates the time only while the
 * screen is shown. The second checks that the call and SMS counts from the start bundle and from
 * monitor events show beside their icons, and that a count of 0 hides its view.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/** The clock box's time and date, and its missed call and SMS counts. */
public class ClockTest extends HostTestBase
{
	/**
	 * Accepts the text formatted just before or just after the update, so a minute that rolls over
	 * during the update can't fail the test; setting "--" first means old text can't pass.
	 */
	private static void assertNow(String pattern, TextView view, Runnable update)
	{
		String before = new SimpleDateFormat(pattern).format(new Date());
		view.setText("--");
		update.run();
		// The time update is posted to the UI thread, so the posted task has to run before the
		// text is read.
		idle(0);
		String after = new SimpleDateFormat(pattern).format(new Date());
		assertTrue(view.getText() + " is not now",
				Arrays.asList(before, after).contains(view.getText().toString()));
	}

	@Test
	public void showsTimeAndDateAndKeepsThemCurrentWhileShown()
	{
		launch(start());
		final TextView time = text(clock, 0, 0, 0);
		assertNow("HH:mm", time, new Runnable()
		{
			public void run()
			{
				root.onResume();
			}
		});
		assertNow("EEEE,MM dd", text(clock, 0, 0, 1), new Runnable()
		{
			public void run()
			{
				root.onDateChange();
			}
		});
		Runnable tick = new Runnable()
		{
			public void run()
			{
				app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
			}
		};
		assertNow("HH:mm", time, tick);
		// Pausing unregisters the tick receiver, so the next tick leaves "--" in place.
		controller.pause();
		time.setText("--");
		tick.run();
		idle(0);
		assertEquals("--", time.getText().toString());
	}

	@Test
	public void countsShowBesideTheirIconsAndHideAtZero()
	{
		launch(start().putExtra("call", 2));
		// Child path 0,0,2 is the count row; its children 0 and 1 hold the call and SMS counts.
		TextView calls = text(clock, 0, 0, 2, 0), sms = text(clock, 0, 0, 2, 1);
		assertEquals("2", calls.getText().toString());
		assertEquals(View.VISIBLE, calls.getVisibility());
		assertTrue(calls.getCompoundDrawables()[0] != null);
		assertEquals(View.INVISIBLE, sms.getVisibility());
		root.onMonitor(monitor("sms", 5));
		assertEquals("5", sms.getText().toString());
		assertEquals(View.VISIBLE, sms.getVisibility());
		// A count of 0 makes the view INVISIBLE rather than GONE, so it keeps its space.
		root.onMonitor(monitor("call", 0));
		assertEquals(View.INVISIBLE, calls.getVisibility());
	}
}
