package com.evrotia.goscreenlock.theme.violet.getjar.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Starts the activity a key names, as a new task: "home", "camera", "phone", "sms", "music" and
 * "themepreview" (this theme's store page). An unknown key starts nothing.
 */
public final class IntentLauncher
{
	public static void launch(Context context, String key)
	{
		Intent intent;
		if ("home".equals(key))
		{
			intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
		} else if ("camera".equals(key))
		{
			intent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
		} else if ("phone".equals(key))
		{
			intent = new Intent(Intent.ACTION_DIAL);
		} else if ("sms".equals(key))
		{
			intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MESSAGING);
		} else if ("music".equals(key))
		{
			intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MUSIC);
		} else if ("themepreview".equals(key))
		{
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
					+ context.getPackageName()));
		} else
		{
			return;
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
