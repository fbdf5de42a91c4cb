/*
 * Animates the camera panel's right margin on the owning UnlockSlideLayout, sliding it either
 * partway in from fully hidden or back out to hidden. Each frame writes the shared cameraParams
 * back to the panel and requests layout. The shade becomes visible only on the final frame, and
 * only while the panel is not being dragged (states 4 and 2).
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class CameraPanelAnimation extends Animation {
	final UnlockSlideLayout owner;
	final int targetState;
	final int startMargin;

	CameraPanelAnimation(UnlockSlideLayout unlockSlideLayout, int state,
			int margin) {
		owner = unlockSlideLayout;
		targetState = state;
		startMargin = margin;
	}

	protected final void applyTransformation(float scaledTime,
			Transformation transformation) {
		Log.i("Go Locker Theme", "cameAnimation applyTransformation");
		super.applyTransformation(scaledTime, transformation);
		// State 1 peeks the panel in: the margin moves from -panelSize to -0.35 * panelSize. For
		// example, with panelSize 280 the margin at t=1 is -280 + 182 = -98. A left swipe
		// (swipeDirection 0) skips this so the drag code alone sets the margin.
		if (targetState == 1){
			if (owner.swipeDirection != 0) {
				owner.cameraParams.rightMargin = -owner.panelSize
						+ Math.round(0.65F * owner.panelSize * scaledTime);
			}			
		}else if (targetState == 0){
			// State 0 interpolates linearly from startMargin to -panelSize. For example, with
			// start -98 and panelSize 280, t=0.5 gives -98 + round(-182 * 0.5) = -189.
			owner.cameraParams.rightMargin = startMargin
					+ Math.round((-owner.panelSize - startMargin) * scaledTime);
		}
		owner.cameraPanel.setLayoutParams(owner.cameraParams);
		owner.cameraPanel.requestLayout();
		if (owner.cameraPanel.state != 4 && owner.cameraPanel.state != 2) {
			// The exact comparison with 1.0 means the shade appears only on the frame at the end
			// of the animation.
			owner.cameraPanel.setShadeVisible(scaledTime == 1.0F);
		}
	}

	public final void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// The duration is fixed at 500 ms. Because the motion is done through real layout params,
		// the last margin stays in place even with fillAfter false.
		setDuration(500);
		setFillAfter(false);
	}
}
