package com.evrotia.goscreenlock.theme.violet.getjar.util;

import android.content.res.Resources;

public final class DimenUtil
{
	/**
	 * A size on the 720x1280 design, scaled to this screen's width.
	 */
	public static int toPx(int size)
	{
		return Math.round(size * LayoutConstants.scaleX);
	}

	public static int dipToPx(float dip)
	{
		return Math.round(dip * Resources.getSystem().getDisplayMetrics().density);
	}
}
