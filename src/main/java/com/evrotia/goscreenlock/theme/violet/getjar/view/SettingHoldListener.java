/*
 * Tracks the scroll-to-top animation. At its start it sets the settings panel to state 5, which
 * blocks the upward-drag code, and hides the settings icon. At its end it sets state 3, the only
 * state in which a downward drag moves the panel and side swipes are blocked.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

import android.view.animation.Animation;

final class SettingHoldListener
  implements Animation.AnimationListener
{
  final UnlockSlideLayout owner;
  
  SettingHoldListener(UnlockSlideLayout unlockSlideLayout)
  {
    owner = unlockSlideLayout;
  }
  
  public final void onAnimationStart(Animation animation)
  {
    owner.settingPanel.state = 5;
    owner.settingPanel.setSettingsIconVisible(false);
  }
  
  public final void onAnimationRepeat(Animation animation) {}

  public final void onAnimationEnd(Animation animation)
  {
    owner.settingPanel.state = 3;
  }
}
