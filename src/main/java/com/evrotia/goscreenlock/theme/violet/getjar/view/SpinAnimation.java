/*
 * Rocks the loading indicator between -30 and +30 degrees about its centre as interpolated time
 * runs from 0 to 1; while the user presses it the angle is held at 0.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

final class SpinAnimation extends Animation
{
	final LoadingIndicatorView owner;

	SpinAnimation(LoadingIndicatorView owner)
	{
		this.owner = owner;
	}

	@Override
	protected final void applyTransformation(float interpolatedTime,
			Transformation t)
	{
		float degrees = owner.pressed ? 0 : (-30.0f + 60.0f * interpolatedTime);

		t.getMatrix().setRotate(degrees, owner.width * 0.5f,
				owner.expandedHeight * 0.5f);
	}
}
