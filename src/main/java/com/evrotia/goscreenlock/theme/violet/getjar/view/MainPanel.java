/*
 * Builds the vertical panel: a centred settings icon, then a forecast row, a switch row and a
 * quick-action row, with a white divider between each pair of rows. The constructor loads the
 * shade bitmap, and setSettingsIconVisible shows it in the settings icon or clears it. Touches on
 * the panel go to an enclosing UnlockSlideLayout. The panel consumes those touches itself.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrotia.goscreenlock.theme.violet.getjar.R;
import com.evrotia.goscreenlock.theme.violet.getjar.util.BaseLinearLayout;
import com.evrotia.goscreenlock.theme.violet.getjar.util.BitmapHelper;
import com.evrotia.goscreenlock.theme.violet.getjar.util.DimenUtil;

public final class MainPanel extends BaseLinearLayout {

	private Context context = null;
	private Activity activity = null;
	public int state = 0;

	private Bitmap shadeBitmap;

	private ImageView settingsIcon;

	public MainPanel(Context context, Activity activity) {
		super(context);
		this.context = context;
		this.activity = activity;
		setOrientation(LinearLayout.VERTICAL);

		BitmapHelper.recycle(shadeBitmap);

		int iconSize = DimenUtil.toPx(140);
		int height = DimenUtil.toPx(291);
		shadeBitmap = BitmapHelper.load(this.context, R.drawable.violet_shade_bottom);
		settingsIcon = new ImageView(this.context);
		settingsIcon.setBackgroundResource(R.drawable.violet_icon_setting);
		settingsIcon.setScaleType(ImageView.ScaleType.CENTER);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				iconSize, iconSize);
		params.gravity = Gravity.CENTER;
		// Equal top and bottom margins centre the icon in a band of height pixels. With 291 and
		// 140 px each margin is 75, which gives 290 in all, because integer division drops one
		// pixel.
		params.topMargin = (height - iconSize) / 2;
		params.bottomMargin = (height - iconSize) / 2;
		addView(settingsIcon, params);

		// All three rows use the same height, 247 through DimenUtil.toPx. Only the side margins
		// differ: 75, 81 and 90.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, DimenUtil.toPx(247));
		lp.leftMargin = DimenUtil.toPx(75);
		lp.rightMargin = DimenUtil.toPx(75);
		addView(new WeatherForecastPanel(this.context), lp);
		addDivider();

		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, DimenUtil.toPx(247));
		lp2.leftMargin = DimenUtil.toPx(81);
		lp2.rightMargin = DimenUtil.toPx(81);
		addView(new SwitchPanel(this.context), lp2);
		addDivider();

		LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, DimenUtil.toPx(247));
		lp3.leftMargin = DimenUtil.toPx(90);
		lp3.rightMargin = DimenUtil.toPx(90);
		lp3.gravity = Gravity.CENTER;
		addView(new QuickActionBar(this.context), lp3);
	}

	private void addDivider() {
		// The height is a raw 1, not passed through DimenUtil.toPx, so the line is one pixel thick
		// on every screen.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
		lp.leftMargin = DimenUtil.toPx(50);
		lp.rightMargin = DimenUtil.toPx(50);
		View line = new View(context);
		line.setBackgroundColor(Color.WHITE);
		addView(line, lp);
	}

	public final void setSettingsIconVisible(boolean visible) {
		if (visible) {
			// The shade is set as the image drawn over the icon's background resource. Hiding it
			// only clears that overlay and leaves the icon itself in place.
			settingsIcon.setImageBitmap(shadeBitmap);
		} else {
			settingsIcon.setImageBitmap(null);
		}
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// Every event goes to an UnlockSlideLayout parent, and that call's result is ignored.
		// Returning true claims the gesture even when the parent is some other type.
		ViewParent vp = getParent();
		if (vp instanceof UnlockSlideLayout) {
			((UnlockSlideLayout) vp).onTouchEvent(event);
		}
		return true;
	}

	/**
	 * Recycles the rows, then the shade. After this, setSettingsIconVisible(true) sets a null image.
	 */
	@Override
	public final void recycle() {
		super.recycle();
		BitmapHelper.recycle(shadeBitmap);
		shadeBitmap = null;
	}
}
