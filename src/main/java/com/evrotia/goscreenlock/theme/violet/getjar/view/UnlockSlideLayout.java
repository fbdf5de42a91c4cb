/*
 * Touch-driven lock-screen layer with three panels: an unlock panel at the left edge, a camera
 * panel at the right edge, and a settings panel that rises from the bottom. The background alpha
 * follows the settings panel. Touch-down peeks the idle panels in, a move past touchSlop fixes
 * swipeDirection for the gesture, drags move the matching panel, and release animates panels back,
 * launches home or camera, or snaps the settings panel. Panel state ints, swipeDirection and the
 * params are shared with the animation and listener classes, which read and write them directly.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.evrotia.goscreenlock.theme.violet.getjar.R;
import com.evrotia.goscreenlock.theme.violet.getjar.util.BaseSlideView;
import com.evrotia.goscreenlock.theme.violet.getjar.util.BitmapHelper;
import com.evrotia.goscreenlock.theme.violet.getjar.util.DimenUtil;
import com.evrotia.goscreenlock.theme.violet.getjar.util.IntentLauncher;
import com.evrotia.goscreenlock.theme.violet.getjar.util.LayoutConstants;

public final class UnlockSlideLayout extends BaseSlideView {
  
  private Context context;
  private Activity activity;

  /**
   * Side length in px of the square side panels. A margin of -panelSize places a panel just
   * outside its edge.
   */
  int panelSize = DimenUtil.dipToPx(140);
  RelativeLayout.LayoutParams unlockParams;
  RelativeLayout.LayoutParams cameraParams;
  RelativeLayout.LayoutParams settingParams;

  LockerIconView unlockPanel;
  CameraIconView cameraPanel;
  MainPanel settingPanel;

  private int touchSlop;

  // 1为右，0为左，2为上，3为下， -1为默认状态
  int swipeDirection = -1;
  /**
   * Touch-down position. Every drag distance in the gesture is measured from here.
   */
  private float downX, downY;

  private Bitmap backgroundBitmap;

  public UnlockSlideLayout(Context context, Activity activity) {
    super(context);
    this.context = context;
    this.activity = activity;

    // Paging slop in px: movement on either axis must exceed this before a direction is chosen.
    touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context));
    backgroundBitmap = BitmapHelper.load(context,
        R.drawable.violet_bg_gs);
    setBackgroundDrawable(new BitmapDrawable(backgroundBitmap));
    // Starts fully transparent, matching the settings panel's initial position entirely below the
    // content.
    setBackgroundAlpha(0);

    // 以下为显示锁屏和camera
    // lock已触发为状态1
    unlockParams = new RelativeLayout.LayoutParams(panelSize, panelSize);
    unlockParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    unlockParams.leftMargin = -panelSize;
    // Both side panels sit at 70% of the content height, for example 700 when contentHeight is
    // 1000.
    unlockParams.topMargin = Math.round(LayoutConstants.contentHeight * 0.7f);
    unlockPanel = new LockerIconView(context);
    addView(unlockPanel, unlockParams);

    cameraParams = new RelativeLayout.LayoutParams(panelSize, panelSize);
    cameraParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    cameraParams.rightMargin = -panelSize;
    cameraParams.topMargin = Math.round(LayoutConstants.contentHeight * 0.7f);
    cameraPanel = new CameraIconView(context);
    addView(cameraPanel, cameraParams);

    settingParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT);
    settingParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    settingParams.topMargin = LayoutConstants.contentHeight;
    settingPanel = new MainPanel(context, activity);
    addView(settingPanel, settingParams);

  }

  /**
   * 更改背景的透明度
   * 
   * @param alpha 255为不透明
   */
  void setBackgroundAlpha(int alpha) {
    getBackground().setAlpha(alpha);
  }

  /**
   * Puts all three panels at their hidden margins with state 0 and clears the background. It does
   * not stop running animations, which onHide does first.
   */
  private void resetPanels() {
    unlockParams.leftMargin = -panelSize;
    unlockPanel.setLayoutParams(unlockParams);
    unlockPanel.state = 0;
    unlockPanel.requestLayout();

    cameraParams.rightMargin = -panelSize;
    cameraPanel.setLayoutParams(cameraParams);
    cameraPanel.state = 0;
    cameraPanel.requestLayout();

    settingParams.topMargin = LayoutConstants.contentHeight;
    settingPanel.setLayoutParams(settingParams);
    settingPanel.state = 0;
    settingPanel.requestLayout();

    setBackgroundAlpha(0);
  }

  @Override
  public void onShow() {
    resetPanels();
    invalidate();
  }

  @Override
  public void onHide() {
    // Animations are cleared before the reset so a running one cannot rewrite a margin afterwards.
    unlockPanel.clearAnimation();
    cameraPanel.clearAnimation();
    settingPanel.clearAnimation();
    resetPanels();
  }

  public boolean onTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = ev.getX();
        downY = ev.getY();
        // Panels peek in only when the settings panel is idle. A touch while settings is open
        // (state 3) or animating (state 5) starts no peek animations.
        if (settingPanel.state == 0) {
        if (unlockPanel.state == 0) {
          unlockPanel.state = 1;
          resetUnlockPanel(1);
        }
        if (cameraPanel.state == 0) {
          cameraPanel.state = 1;
          resetCameraPanel(1);
        }
        if (settingPanel.state == 0) {
          settingPanel.state = 1;
          resetSettingPanel(1);
        }
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // A panel still peeking or dragged short of the threshold (state 1 or 4) animates back
        // out. Otherwise a rightward gesture launches home, unless settings is open. A panel left
        // in state 2 keeps its margin until resetPanels runs.
        if (unlockPanel.state == 4 || unlockPanel.state == 1) {
          unlockPanel.state = 0;
          resetUnlockPanel(0);
        } else if (swipeDirection == 1 && settingPanel.state != 3) {
          // 打开home
          IntentLauncher.launch(context, "home");
        }

        // Same rule on the right edge: a short or idle-peek camera panel returns, and a leftward
        // gesture past the threshold launches the camera.
        if (cameraPanel.state == 4 || cameraPanel.state == 1) {
          cameraPanel.state = 0;
          resetCameraPanel(0);
        } else if (swipeDirection == 0 && settingPanel.state != 3) {
          // 打开摄像机
          IntentLauncher.launch(context, "camera");
        }

        // A settings panel that is peeking or dragged short returns down. A long upward drag
        // either scrolls to the top or, if it is already at margin 0, is simply marked open. A
        // downward gesture scrolls it back to the bottom.
        if (settingPanel.state == 4 || settingPanel.state == 1) {
          settingPanel.state = 0;
          resetSettingPanel(0);
        } else if (swipeDirection==2){
          if (settingParams.topMargin > 0) {
            ScrollToTopAnimation scrollToTopAnimation = new ScrollToTopAnimation(this,
                settingParams.topMargin);
            scrollToTopAnimation.setAnimationListener(new SettingHoldListener(this));
            settingPanel.startAnimation(scrollToTopAnimation);
          } else {
            settingPanel.state = 3;
          }
        } else if (swipeDirection == 3 && settingPanel.state != 4) {
          ScrollToBottomAnimation scrollToBottomAnimation = new ScrollToBottomAnimation(this,
              settingParams.topMargin);
          scrollToBottomAnimation.setAnimationListener(new SettingReleaseListener(this));
          settingPanel.startAnimation(scrollToBottomAnimation);
        } 
      
      // Cleared so the next gesture picks its direction afresh on its first move past the slop.
      swipeDirection = -1;
      break;
        
        

      case MotionEvent.ACTION_MOVE:
        float moveX, moveY;

        // The direction is chosen once per gesture: the larger axis wins and ties count as
        // vertical. For example, with slop 16, dx -30 and dy 10 choose left (0), while dx 10 and
        // dy 10 choose nothing yet.
        if (swipeDirection == -1 && settingPanel.state != 4) {
          moveX = ev.getX() - downX;
          moveY = ev.getY() - downY;
          Log.i("violet", "lenx = " + moveX + "leny = " + moveY);
          if (Math.abs(moveX) > touchSlop || Math.abs(moveY) > touchSlop) {
            if (Math.abs(moveY) < Math.abs(moveX)) {
              if (moveX < 0) {
                swipeDirection = 0;
              } else {
                swipeDirection = 1;
              }
            } else {
              if (moveY < 0) {
                swipeDirection = 2;
              } else {
                swipeDirection = 3;
              }
            }
          }
        }

        switch (swipeDirection) {
          // 向左滑动
          case 0:
            if (settingPanel.state != 3) {
              moveX = ev.getX() - downX;
              // Past a third of the screen width the camera panel enters state 2, so release
              // launches the camera. Below that it enters state 4, so release returns it.
              if (Math.abs(moveX) > LayoutConstants.screenWidth / 3) {
                cameraPanel.state = 2;
              } else {
                cameraPanel.state = 4;
              }
              cameraPanel.setShadeVisible(false);
              // Margin = -0.65 * panelSize + |dx|, counting leftward movement only. With panelSize
              // 280 and dx -100 this gives -182 + 100 = -82. A rightward dx adds 0.
              cameraParams.rightMargin =
                  (int) (-panelSize * 0.65f + (moveX > 0 ? 0 : Math.abs(moveX)));
              cameraPanel.setLayoutParams(cameraParams);
              cameraPanel.requestLayout();
            }
            break;

          case 1:
            if (settingPanel.state != 3) {
              moveX = ev.getX() - downX;
              Log.i("violet", "moveRight" + moveX);
              if (Math.abs(moveX) > LayoutConstants.screenWidth / 3) {
                unlockPanel.state = 2;
              } else {
                unlockPanel.state = 4;
              }
              unlockPanel.setShadeVisible(false);
              // Mirrors the camera case. With panelSize 280 and dx 150 the left margin is -182 +
              // 150 = -32. A leftward dx adds 0.
              unlockParams.leftMargin =
                  (int) (-panelSize * 0.65f + (moveX < 0 ? 0 : Math.abs(moveX)));
              unlockPanel.setLayoutParams(unlockParams);
              unlockPanel.requestLayout();
            }
            break;

          case 2:
            // Upward drags move the settings panel only while it is below the top and not in its
            // scroll animation. Past a third of contentHeight it enters state 2, which triggers
            // the scroll to top on release.
            if (settingParams.topMargin > 0 && settingPanel.state != 5) {
              moveY = ev.getY() - downY;
              if (Math.abs(moveY) > LayoutConstants.contentHeight / 3) {
                settingPanel.state = 2;
              } else {
                settingPanel.state = 4;
              }
              settingPanel.setSettingsIconVisible(false);
              // Upward movement is subtracted from a base of contentHeight minus half of
              // dipToPx(291), and the result is clamped at 0. If dipToPx(291) were 582 with
              // contentHeight 1000 and dy -200, the margin would be 1000 - 291 - 200 = 509.
              settingParams.topMargin =
                  (int) (LayoutConstants.contentHeight - DimenUtil.dipToPx(291)/2
                      - (moveY > 0 ? 0 : Math.abs(moveY)));
              if (settingParams.topMargin < 0) {
                settingParams.topMargin = 0;
              }
              settingPanel.setLayoutParams(settingParams);
              settingPanel.requestLayout();
              setBackgroundAlpha(getAlphaValue(settingParams.topMargin));
            }
            break;

          case 3:
            // Only an open panel (state 3) follows a downward drag. Its top margin equals the drag
            // distance, with upward movement treated as 0. The state stays 3, and release then
            // scrolls it to the bottom.
            if (settingPanel.state == 3) {
              moveY = ev.getY() - downY;
              Log.i("violet", "moveDown" + moveY);
              settingParams.topMargin = (int) (moveY < 0 ? 0 : Math.abs(moveY));
              settingPanel.setLayoutParams(settingParams);
              settingPanel.requestLayout();
              setBackgroundAlpha(getAlphaValue(settingParams.topMargin));
            }
            break;

        }// end of switch
        break;
    }// end of switch

    // Every event is consumed so this view keeps receiving the gesture's MOVE and UP events.
    return true;
  }

  /**
   * Alpha falls linearly from 254 at margin 0 to 0 at contentHeight. For example, with
   * contentHeight 1000 and margin 250 the result is (int)(254 * 0.75) = 190. Negative margins and
   * margins beyond contentHeight both give 0.
   */
  static int getAlphaValue(int margin) {
    int alpha;
    Log.i("Go Locker Theme", "getAlphaValue margin = " + margin);
    if (margin >= 0) {
      alpha = (int) (254.0f * ((LayoutConstants.contentHeight - margin)
          * (1.0f / LayoutConstants.contentHeight)));
      if (alpha > 255) {
        alpha = 255;
      } else if (alpha < 0) {
        alpha = 0;
      }
    } else {
      alpha = 0;
    }
    Log.i("Go Locker Theme", "getAlphaValue a = " + alpha);
    return alpha;
  }

  private void resetUnlockPanel(int state) {
    Log.i("violet", "resetUnlock state = " + state);
    UnlockPanelAnimation animation =
        new UnlockPanelAnimation(this, state, unlockParams.leftMargin);
    unlockPanel.startAnimation(animation);
    invalidate();
  }

  private void resetCameraPanel(int state) {
    Log.i("violet", "resetCame state = " + state);
    CameraPanelAnimation animation =
        new CameraPanelAnimation(this, state, cameraParams.rightMargin);
    cameraPanel.startAnimation(animation);
  }

  private void resetSettingPanel(int state) {
    Log.i("violet", "resetSetting state = " + state);
    SlideInAnimation animation =
        new SlideInAnimation(this, state, settingParams.topMargin);
    settingPanel.startAnimation(animation);
  }

  @Override
  public void release() {
    BitmapHelper.recycle(backgroundBitmap);
  }

}
