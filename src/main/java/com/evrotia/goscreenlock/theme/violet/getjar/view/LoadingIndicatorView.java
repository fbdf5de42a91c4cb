/*
 * Shows a tip image pinned to the right edge with its top half above the parent's top, which the
 * user can drag down; releasing after a drag past a quarter of its height passes "themepreview" to
 * IntentLauncher.launch, otherwise the view snaps back. While AppState.themePreview is set it
 * rocks through SpinAnimation, which reads pressed, width and expandedHeight from this view;
 * otherwise it is hidden. The parent's lifecycle calls restart or stop the rocking and recycle the
 * bitmap on destroy.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evrotia.goscreenlock.theme.violet.getjar.R;
import com.evrotia.goscreenlock.theme.violet.getjar.util.AppState;
import com.evrotia.goscreenlock.theme.violet.getjar.util.BitmapHelper;
import com.evrotia.goscreenlock.theme.violet.getjar.util.DimenUtil;
import com.evrotia.goscreenlock.theme.violet.getjar.util.IntentLauncher;
import com.evrotia.goscreenlock.theme.violet.getjar.util.LifecycleView;

public final class LoadingIndicatorView extends ImageView implements LifecycleView
{
	private Context context = null;
	private Bitmap tipBitmap;

	private FrameLayout.LayoutParams layoutParams;
	Animation animation;
	int expandedHeight = DimenUtil.toPx(178);
	int width = DimenUtil.toPx(50);

	public LoadingIndicatorView(Context context)
	{
		super(context);
		this.context = context;
		tipBitmap = BitmapHelper.load(context, R.drawable.juhua_tip);
		layoutParams = new FrameLayout.LayoutParams(width, expandedHeight);
		// Hides the top half above the parent's edge; with expandedHeight 178 the top margin is
		// -89.
		layoutParams.topMargin = -expandedHeight / 2;
		layoutParams.rightMargin = width / 2;
		layoutParams.gravity = Gravity.RIGHT;
		setLayoutParams(layoutParams);

		setImageBitmap(tipBitmap);
		startSpin();
	}

	private boolean pulled = false;
	boolean pressed = false;
	float touchStartY;

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			touchStartY = event.getY();
			pressed = true;
			break;
		case MotionEvent.ACTION_UP:
			pressed = false;
			// pulled is not reset on ACTION_DOWN, so it holds whatever the last move of this or an
			// earlier gesture set.
			if (pulled)
			{
				IntentLauncher.launch(getContext(), "themepreview");
			} else
			{
				layoutParams.topMargin = -expandedHeight / 2;
				setLayoutParams(layoutParams);
			}
			break;
		case MotionEvent.ACTION_MOVE:
		{
			float y = event.getY() - touchStartY;

			// Moves are followed only while the drag is under half the height; with height 178, a
			// drag over 44 px but under 89 sets pulled, a smaller one clears it, and at 89 or more
			// the view stays where it last was. Upward drags clamp to the start position.
			if (y < expandedHeight / 2)
			{
				if (y > expandedHeight / 4)
				{
					pulled = true;
				} else
				{
					pulled = false;
				}
				layoutParams.topMargin = -expandedHeight / 2
						+ Math.round(y < 0 ? 0 : y);

				setLayoutParams(layoutParams);
				requestLayout();
			}
		}
			break;
		}
		// Consuming every event keeps the MOVE and UP events of the gesture coming to this view.
		return true;
	}

	private void startSpin()
	{
		// Visibility and rocking follow AppState.themePreview, so onResume and onMonitor reapply
		// it after RootView may have changed the flag.
		if (AppState.themePreview)
		{
			animation = new SpinAnimation(this);
			// 800 ms per sweep, reversing each time, so the tip swings back and forth without end.
			animation.setDuration(800);
			animation.setRepeatMode(Animation.REVERSE);
			animation.setRepeatCount(Animation.INFINITE);
			setAnimation(animation);
			animation.startNow();
			setVisibility(VISIBLE);
		} else
		{
			clearAnimation();
			setVisibility(INVISIBLE);
		}
	}

	@Override
	public void onResume()
	{
		startSpin();
	}

	@Override
	public void onStart(Bundle param)
	{
	}

	@Override
	public void onPause()
	{
		// Only stops the animation; onResume builds a fresh one.
		clearAnimation();
	}

	@Override
	public void onStop()
	{
	}

	@Override
	public void onDestroy()
	{
		BitmapHelper.recycle(tipBitmap);
	}

	@Override
	public void onMonitor(Bundle param)
	{
		startSpin();
	}

}
