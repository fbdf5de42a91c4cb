/*
 * Slides the settings panel down from its current top margin to contentHeight, which is fully
 * below the content. Movement is linear, and the layout's background fades in step through
 * getAlphaValue. The duration shrinks with the distance left to travel, so short and long slides
 * move at the same speed.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.evrotia.goscreenlock.theme.violet.getjar.util.LayoutConstants;

final class ScrollToBottomAnimation extends Animation {
  final UnlockSlideLayout owner;
  final int startMargin;

  ScrollToBottomAnimation(UnlockSlideLayout unlockSlideLayout, int margin) {
    owner = unlockSlideLayout;
    startMargin = margin;
  }

  protected final void applyTransformation(float scaledTime, Transformation transformation) {
    Log.i("violet", "autoScroll2Bottom applyTransformation");
    // For example, with contentHeight 1000 and a start of 400, t=0.5 gives round(400 + 600 * 0.5)
    // = 700.
    owner.settingParams.topMargin =
        Math.round(startMargin + (LayoutConstants.contentHeight - startMargin) * scaledTime);
    owner.settingPanel.setLayoutParams(owner.settingParams);
    owner.settingPanel.requestLayout();
    owner.setBackgroundAlpha(UnlockSlideLayout.getAlphaValue(owner.settingParams.topMargin));
  }

  public final void initialize(int width, int height, int parentWidth, int parentHeight) {
    super.initialize(width, height, parentWidth, parentHeight);
    // Duration is in ms and proportional to the remaining distance, using integer division. With
    // contentHeight 1000 and start 400 it is 1000 * 601 / 1000 + 1 = 602. A start already at
    // contentHeight still gets 2 ms, not zero.
    setDuration(1000 * (LayoutConstants.contentHeight - startMargin + 1)
        / LayoutConstants.contentHeight + 1);
    setInterpolator(new LinearInterpolator());
    setFillAfter(false);
  }
}
