package com.evrotia.goscreenlock.theme.violet.getjar.util;

/**
 * Sizes RootView.onStart sets before the views are built.
 */
public final class LayoutConstants
{
	public static int screenWidth;
	public static int contentHeight;
	public static float scaleX = 1.0f;
	public static float scaleY = 1.0f;
	public static int touchSlop;
	public static int itemWidth;
}
