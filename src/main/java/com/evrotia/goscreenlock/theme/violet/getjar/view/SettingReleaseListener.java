/*
 * Tracks the scroll-to-bottom animation. The settings panel is in state 5 while it runs. At the
 * end it returns to state 0 with its icon shown again, so the next touch-down can peek the panels
 * in again.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

import android.view.animation.Animation;

final class SettingReleaseListener
  implements Animation.AnimationListener
{
  final UnlockSlideLayout owner;

  SettingReleaseListener(UnlockSlideLayout unlockSlideLayout)
  {
    owner = unlockSlideLayout;
  }

  public final void onAnimationStart(Animation animation)
  {
    owner.settingPanel.state = 5;
  }

  public final void onAnimationRepeat(Animation animation) {}

  public final void onAnimationEnd(Animation animation)
  {
    owner.settingPanel.state = 0;
    owner.settingPanel.setSettingsIconVisible(true);
  }
}
