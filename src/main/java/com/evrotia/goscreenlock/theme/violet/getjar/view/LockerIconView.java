/*
 * Draws the locker icon into a square of DimenUtil.toPx(140) pixels with a left-side shade bitmap
 * laid over it while showShade is true, which it is from construction on. setShadeVisible changes
 * that flag and repaints; release recycles both bitmaps and nulls the array, after which onDraw
 * cannot run.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;

import com.evrotia.goscreenlock.theme.violet.getjar.R;
import com.evrotia.goscreenlock.theme.violet.getjar.util.BaseView;
import com.evrotia.goscreenlock.theme.violet.getjar.util.BitmapHelper;
import com.evrotia.goscreenlock.theme.violet.getjar.util.DimenUtil;

public final class LockerIconView extends BaseView
{
	private Context context;

	private Bitmap[] bitmaps = new Bitmap[2];
	private int size = DimenUtil.toPx(140);
	public int state = 0;
	private boolean showShade = false;
	Rect bounds;

	public LockerIconView(Context context)
	{
		super(context);
		this.context = context;
		showShade = true;
		for (Bitmap b : bitmaps)
		{
			BitmapHelper.recycle(b);
		}
		bitmaps[0] = BitmapHelper.load(this.context,
				R.drawable.violet_icon_locker);
		bitmaps[1] = BitmapHelper.load(this.context,
				R.drawable.violet_shade_left);

	}

	@Override
	protected final void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		PaintFlagsDrawFilter pfDf = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		canvas.setDrawFilter(pfDf);
		canvas.save();

		bounds = new Rect(0, 0, size, size);

		// With a null source rectangle the whole bitmap is scaled into the square, whatever its
		// own size.
		canvas.drawBitmap(bitmaps[0], null, bounds, null);
		if (showShade)
		{
			canvas.drawBitmap(bitmaps[1], null, bounds, null);
		}
		canvas.restore();
	}

	public final void setShadeVisible(boolean visible)
	{
		showShade = visible;
		invalidate();
	}

	@Override
	public final void release()
	{
		// Only the bitmaps are freed here; BaseView's release is not invoked.
		BitmapHelper.recycle(bitmaps[0]);
		BitmapHelper.recycle(bitmaps[1]);
		bitmaps = null;
	}
}
