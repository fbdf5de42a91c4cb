package com.evrotia.goscreenlock.theme.violet.getjar.view;

import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.evrotia.goscreenlock.theme.violet.getjar.util.DimenUtil;
import com.evrotia.goscreenlock.theme.violet.getjar.util.LayoutConstants;

/**
 * Moves the setting panel by changing its top margin each frame for 500 ms. Nothing is kept after
 * the animation ends.
 */
final class SlideInAnimation extends Animation
{
	final UnlockSlideLayout owner;
	final int mode;
	final int startMargin;

	SlideInAnimation(UnlockSlideLayout owner, int mode, int startMargin)
	{
		this.owner = owner;
		this.mode = mode;
		this.startMargin = startMargin;
	}

	@Override
	protected final void applyTransformation(float interpolatedTime,
			Transformation t)
	{
		Log.i("Go Locker Theme", "resetSetting applyTransformation");
		super.applyTransformation(interpolatedTime, t);
		// Mode 1 rises from the bottom of the content area by half of toPx(291), unless
		// swipeDirection is 2. Mode 0 descends from startMargin back to the bottom and clears the
		// dim background. Example: with toPx(291) = 291 and contentHeight 1280, mode 1 goes from
		// 1280 to 1135, because 291/2 is integer division and gives 145.
		if (mode == 1)
		{
			if (owner.swipeDirection != 2)
			{
				owner.settingParams.topMargin = LayoutConstants.contentHeight
						- Math.round(DimenUtil.toPx(291) / 2 * interpolatedTime);
			}
		} else if (mode == 0)
		{
			owner.settingParams.topMargin = startMargin
					+ Math.round((LayoutConstants.contentHeight - startMargin) * interpolatedTime);
			owner.setBackgroundAlpha(UnlockSlideLayout.getAlphaValue(owner.settingParams.topMargin));
		}
		owner.settingPanel.setLayoutParams(owner.settingParams);
		owner.settingPanel.requestLayout();
		// The shade appears only on the final frame. In panel states 2 and 4 it is left as it is.
		if (owner.settingPanel.state != 4
				&& owner.settingPanel.state != 2)
		{
			owner.settingPanel.setSettingsIconVisible(interpolatedTime == 1.0f);
		}
	}

	@Override
	public final void initialize(int width, int height, int parentWidth,
			int parentHeight)
	{
		super.initialize(width, height, parentWidth, parentHeight);

		setDuration(500);
		setFillAfter(false);
	}
}
