package com.evrotia.goscreenlock.theme.violet.getjar.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapHelper
{
	/**
	 * Decodes a drawable and hands it to ResourceManager, which recycles it on release.
	 */
	public static Bitmap load(Context context, int resId)
	{
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
		ResourceManager.getInstance().keep(bitmap);
		return bitmap;
	}

	public static void recycle(Bitmap bitmap)
	{
		if (bitmap != null && !bitmap.isRecycled())
		{
			bitmap.recycle();
		}
	}
}
