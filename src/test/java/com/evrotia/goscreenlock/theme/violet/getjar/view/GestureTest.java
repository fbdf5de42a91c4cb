/*
 * Robolectric tests that drive the slider and the preview tab with raw touch events and then check
 * which activity, if any, was started. The started intents are taken from the application's shadow
 * one at a time, so each assertion uses up one launch, and assertNull confirms that a gesture
 * launched nothing.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evrotia.goscreenlock.theme.violet.getjar.util.LayoutConstants;

import org.junit.Test;

/** What the touches and taps on the screen do. */
public class GestureTest extends HostTestBase
{
	/**
	 * Every launch from the theme must carry FLAG_ACTIVITY_NEW_TASK; the category is checked only
	 * when one is given.
	 */
	private void assertStarted(String action, String category)
	{
		Intent started = nextStarted();
		assertEquals(action, started.getAction());
		if (category != null)
		{
			assertTrue(started.hasCategory(category));
		}
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void swipeRightPastAThirdUnlocksAndAShortOneSpringsBack()
	{
		launch(start());
		touch(slider, MotionEvent.ACTION_DOWN, 100, 600);
		// Lets the peek animation finish before the margins are read.
		idle(600);
		// the locker and camera icons peek in on press
		assertEquals(Math.round(-0.35f * slider.panelSize), slider.unlockParams.leftMargin);
		assertEquals(Math.round(-0.35f * slider.panelSize), slider.cameraParams.rightMargin);
		// Drags 300 px right in all, from x 100 to 400, which counts as a long swipe and starts
		// the home screen.
		touch(slider, MotionEvent.ACTION_MOVE, 200, 600);
		touch(slider, MotionEvent.ACTION_MOVE, 400, 600);
		touch(slider, MotionEvent.ACTION_UP, 400, 600);
		assertStarted(Intent.ACTION_MAIN, Intent.CATEGORY_HOME);

		idle(600);
		// A 150 px drag stays short of the line, so the icon springs back to -panelSize once the
		// animation has run.
		swipe(slider, 100, 600, 150, 0);
		idle(600);
		assertNull(nextStarted());
		assertEquals(-slider.panelSize, slider.unlockParams.leftMargin);
	}

	@Test
	public void swipeLeftPastAThirdStartsTheCamera()
	{
		launch(start());
		// Drags 300 px left from x 600, the mirror of the unlock swipe.
		swipe(slider, 600, 600, -300, 0);
		assertStarted(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, null);
	}

	@Test
	public void swipeUpOpensTheSettingsPanelAndSwipeDownClosesIt()
	{
		launch(start());
		// a third of the height is the line: a shorter swipe up springs back and undims
		swipe(slider, 360, 900, 0, -300);
		idle(2000);
		assertEquals(LayoutConstants.contentHeight, slider.settingParams.topMargin);
		assertEquals(0, slider.getBackground().getAlpha());
		swipe(slider, 360, 900, 0, -500);
		idle(2000);
		assertEquals(0, slider.settingParams.topMargin);
		assertEquals(254, slider.getBackground().getAlpha());
		// A 300 px swipe down from y 300 closes the open panel.
		swipe(slider, 360, 300, 0, 300);
		idle(2000);
		assertEquals(LayoutConstants.contentHeight, slider.settingParams.topMargin);
		assertEquals(0, slider.getBackground().getAlpha());
		assertNull(nextStarted());
	}

	@Test
	public void quickActionsStartPhoneMessagingAndMusic()
	{
		launch(start());
		// The quick-action row is the panel's sixth child; its first three children are phone,
		// messaging and music.
		ViewGroup quick = (ViewGroup) slider.settingPanel.getChildAt(5);
		quick.getChildAt(0).performClick();
		assertStarted(Intent.ACTION_DIAL, null);
		quick.getChildAt(1).performClick();
		assertStarted(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MESSAGING);
		quick.getChildAt(2).performClick();
		assertStarted(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MUSIC);
	}

	@Test
	public void previewTabRocksWhilePreviewingAndLaunchesWhenPulledFarEnough()
	{
		launch(start());
		assertEquals(View.INVISIBLE, tab.getVisibility());
		// The tab appears only after the monitor event turns themepreview on.
		root.onMonitor(monitor("themepreview", 1));
		assertEquals(View.VISIBLE, tab.getVisibility());
		assertTrue(tab.getAnimation() instanceof SpinAnimation);

		// A 30 px pull moves the tab but launches nothing; a 60 px pull opens the theme's store
		// page.
		swipe(tab, 25, 100, 0, 30);
		assertNull(nextStarted());
		assertEquals(-89, ((ViewGroup.MarginLayoutParams) tab.getLayoutParams()).topMargin);
		swipe(tab, 25, 100, 0, 60);
		Intent preview = nextStarted();
		assertEquals(Intent.ACTION_VIEW, preview.getAction());
		assertEquals("market://details?id=" + app.getPackageName(), preview.getDataString());

		root.onMonitor(monitor("themepreview", 0));
		assertEquals(View.INVISIBLE, tab.getVisibility());
	}
}
