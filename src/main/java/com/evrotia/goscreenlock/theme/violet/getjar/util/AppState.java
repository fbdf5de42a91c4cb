package com.evrotia.goscreenlock.theme.violet.getjar.util;

import android.os.Bundle;

/**
 * State the host reports, through the start bundle and onMonitor.
 */
public final class AppState
{
	public static int callCount = 0;
	public static int smsCount = 0;
	public static boolean themePreview = false;
	public static boolean resumed = false;
	public static boolean fullScreen = false;

	/**
	 * Reads the start bundle: "fullscreen", and the monitor keys "call", "sms" and "themepreview"
	 * (non-zero is on).
	 */
	public static void load(Bundle param)
	{
		fullScreen = param.getBoolean("fullscreen");
		callCount = param.getInt("call");
		smsCount = param.getInt("sms");
		themePreview = param.getInt("themepreview") != 0;
	}
}
