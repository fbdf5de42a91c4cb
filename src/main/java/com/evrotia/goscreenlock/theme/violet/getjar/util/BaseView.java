package com.evrotia.goscreenlock.theme.violet.getjar.util;

import android.content.Context;
import android.view.View;

/**
 * A drawn icon whose bitmaps are freed by release, when the screen is destroyed.
 */
public abstract class BaseView extends View
{
	public BaseView(Context context)
	{
		super(context);
	}

	public void release()
	{
	}
}
