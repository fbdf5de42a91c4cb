/*
 * Robolectric tests of the screen's lifecycle as the host drives it. They check the view tree and
 * the scaling that start builds, with and without full screen, and that a null start bundle builds
 * nothing. They also check that pause puts the panels back and stops the tab while resume brings
 * the tab back, and that destroy recycles the bitmaps, leaves only the service's receivers
 * registered and stops the service.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrotia.goscreenlock.theme.violet.getjar.R;
import com.evrotia.goscreenlock.theme.violet.getjar.switcher.SwitcherService;
import com.evrotia.goscreenlock.theme.violet.getjar.util.LayoutConstants;
import com.evrotia.goscreenlock.theme.violet.getjar.util.ScreenMetrics;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/** The screen as the host starts, pauses, resumes and closes it. */
public class LockScreenTest extends HostTestBase
{
	@Test
	public void startBuildsTheScaledScreenBelowTheStatusBar()
	{
		launch(start());
		// The root holds only the container, and the container holds the clock, the slider and the
		// tab.
		assertEquals(1, root.getChildCount());
		assertEquals(3, container.getChildCount());
		assertEquals(R.drawable.violet_bg, shadowOf(container.getBackground()).getCreatedFromResId());
		assertEquals(RootView.font, text(clock, 0, 0, 0).getTypeface());
		int statusBar = ScreenMetrics.statusBarHeight(app);
		assertTrue(statusBar > 0);
		// When not in full screen, the content height is the 1280 px screen minus the status bar;
		// the closed settings panel sits just below it.
		assertEquals(1280 - statusBar, LayoutConstants.contentHeight);
		assertEquals(LayoutConstants.contentHeight, slider.settingParams.topMargin);
		// the design's sizes show 1:1 on a 720-wide screen
		assertEquals(210, ((FrameLayout.LayoutParams) clock.getLayoutParams()).height);
		assertEquals(178, tab.getLayoutParams().height);
	}

	/**
	 * Under mdpi the screen is 360x640 px, so the scale is 0.5: 210 becomes 105 and 178 becomes
	 * 89; in full screen the whole 640 px is used.
	 */
	@Test
	@Config(qualifiers = "w360dp-h640dp-mdpi")
	public void fullScreenOnHalfTheDesignScalesByHalf()
	{
		launch(start().putExtra("fullscreen", true));
		assertEquals(640, LayoutConstants.contentHeight);
		assertEquals(105, ((FrameLayout.LayoutParams) clock.getLayoutParams()).height);
		assertEquals(89, tab.getLayoutParams().height);
	}

	@Test
	public void nullStartBundleBuildsNothing()
	{
		launch(start());
		// A separate RootView on the same activity shows that onStart(null) returns before it
		// builds any views.
		RootView bare = new RootView(controller.get());
		bare.onStart(null);
		assertEquals(0, bare.getChildCount());
	}

	@Test
	public void pauseResetsPanelsAndStopsTheTabAndResumeShowsThem()
	{
		launch(start().putExtra("themepreview", 1));
		// A press from the middle pulls the unlock icon in, so there is something for pause to put
		// back.
		touch(slider, MotionEvent.ACTION_DOWN, 360, 600);
		idle(600);
		assertTrue(slider.unlockParams.leftMargin > -slider.panelSize);
		controller.pause();
		assertEquals(-slider.panelSize, slider.unlockParams.leftMargin);
		assertEquals(-slider.panelSize, slider.cameraParams.rightMargin);
		assertEquals(LayoutConstants.contentHeight, slider.settingParams.topMargin);
		assertEquals(0, slider.getBackground().getAlpha());
		// Pause clears the tab's animation, and resume starts it again while themepreview is on.
		assertNull(tab.getAnimation());
		controller.resume();
		assertNotNull(tab.getAnimation());
		assertEquals(View.VISIBLE, tab.getVisibility());
	}

	@Test
	public void destroyRecyclesBitmapsUnregistersAndStopsTheService()
	{
		launch(start());
		MainPanel panel = slider.settingPanel;
		LinearLayout quick = (LinearLayout) panel.getChildAt(5);
		// Goes through the full teardown in the host's order.
		controller.pause().stop().destroy();
		assertTrue(((BitmapDrawable) slider.getBackground()).getBitmap().isRecycled());
		assertTrue(((BitmapDrawable) tab.getDrawable()).getBitmap().isRecycled());
		// All three quick-action icons must be recycled.
		for (int i = 0; i < 3; i++)
		{
			Bitmap icon = ((BitmapDrawable) ((ImageView) quick.getChildAt(i)).getDrawable()).getBitmap();
			assertTrue(icon.isRecycled());
		}
		// the service, stopped but not destroyed under Robolectric, keeps its own
		for (ShadowApplication.Wrapper left : shadowOf(app).getRegisteredReceivers())
		{
			// Any receiver the theme registered must be gone; only classes named under
			// SwitcherService, such as its anonymous receiver, may remain.
			assertTrue(left.broadcastReceiver.getClass().getName().startsWith(
					SwitcherService.class.getName()));
		}
		// Destroying the screen asks for the switch service to be stopped.
		assertEquals(SwitcherService.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}
}
