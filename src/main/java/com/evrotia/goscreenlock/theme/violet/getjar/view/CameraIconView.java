/*
 * Draws a camera icon scaled into a fixed square of DimenUtil.toPx(140) pixels, with a right-side
 * shade bitmap laid over it while showShade is true, which it is from construction on. Both
 * bitmaps are loaded once in the constructor; setShadeVisible flips the overlay and repaints, and
 * release recycles them and nulls the array, so release must come after the last draw.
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

public final class CameraIconView extends BaseView
{
	private Context context;
	
	private Bitmap[] bitmaps = new Bitmap[2];
	public int state = 0;
	private int size = DimenUtil.toPx(140);
	private boolean showShade = false;
	Rect bounds; 

	public CameraIconView(Context context)
	{
		super(context);
		this.context = context;
		showShade = true;
		for(Bitmap b : bitmaps)
		{
			BitmapHelper.recycle(b);
		}
		bitmaps[0] = BitmapHelper.load(this.context, R.drawable.violet_icon_camera);
		bitmaps[1] = BitmapHelper.load(this.context, R.drawable.violet_shade_right);
		
	}

	@Override
	protected final void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		PaintFlagsDrawFilter pfDf = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		canvas.setDrawFilter(pfDf);
		canvas.save();
		
		// The source rectangle is null, so each whole bitmap is scaled into this size-by-size
		// square at the view's top-left corner, whatever its own pixel dimensions.
		bounds = new Rect(0, 0, size, size);
		
		canvas.drawBitmap(bitmaps[0], null, bounds, null);
		if (showShade)
		{
			// Drawn after the icon so the shade lies on top of it.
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
		super.release();
		BitmapHelper.recycle(bitmaps[0]);
		BitmapHelper.recycle(bitmaps[1]);
		// With the array null, a later onDraw or release would throw, so this call must be the
		// last.
		bitmaps = null;
	}
}
