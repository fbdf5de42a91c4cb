/*
 * Animates the unlock panel's left margin on the owning UnlockSlideLayout, either peeking it in
 * from hidden or returning it to hidden. This mirrors the camera animation on the opposite edge.
 * The shared unlockParams are written back each frame, and the shade is shown on the final frame
 * unless the panel is being dragged (states 4 and 2).
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class UnlockPanelAnimation extends Animation {
	final UnlockSlideLayout owner;
	final int startMargin;
	final int targetState;

	UnlockPanelAnimation(UnlockSlideLayout unlockSlideLayout, int state,
			int margin) {
		owner = unlockSlideLayout;
		targetState = state;
		startMargin = margin;
	}

	protected final void applyTransformation(float scaledTime,
			Transformation transformation) {
		
		Log.i("Go Locker Theme", "unlockAnimation applyTransformation");
		super.applyTransformation(scaledTime, transformation);
		// State 1 moves the margin from -panelSize to -0.35 * panelSize. With panelSize 280, t=0.5
		// gives -280 + 91 = -189. This is skipped during a right swipe (swipeDirection 1) so the
		// finger alone positions the panel.
		if (targetState == 1) {
			if (owner.swipeDirection != 1) {
				owner.unlockParams.leftMargin = -owner.panelSize
						+ Math.round(0.65F * owner.panelSize * scaledTime);
			}
		} else if (targetState == 0) {
			// State 0 interpolates from startMargin to -panelSize. For example, with start -98 and
			// panelSize 280, t=1 gives -98 - 182 = -280.
			owner.unlockParams.leftMargin = startMargin
					+ Math.round((-owner.panelSize - startMargin) * scaledTime);
		}
		owner.unlockPanel.setLayoutParams(owner.unlockParams);
		owner.unlockPanel.requestLayout();
		if (owner.unlockPanel.state != 4 && owner.unlockPanel.state != 2) {
			owner.unlockPanel.setShadeVisible(scaledTime == 1.0F);
		}
	}

	public final void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// Fixed 500 ms. The final margin remains because the position lives in the layout params,
		// not in the transformation.
		setDuration(500);
		setFillAfter(false);
	}
}
