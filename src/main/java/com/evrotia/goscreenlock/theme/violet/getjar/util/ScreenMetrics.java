/*
 * getDisplayMetrics fills the width and height in pixels; until init runs, both stay 0.
 * statusBarHeight looks up the platform's status_bar_height dimension by name on every call.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenMetrics
{
	public static int width;
	public static int height;

	public static void init(Context context)
	{
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		width = metrics.widthPixels;
		height = metrics.heightPixels;
	}

	/**
	 * The system's status bar height, or 0 where it has none.
	 */
	public static int statusBarHeight(Context context)
	{
		int id = context.getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}
}
