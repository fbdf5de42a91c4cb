/*
 * A single lazily created registry: BitmapHelper.load adds each non-null bitmap through keep.
 * release recycles any that are not yet recycled and empties the list, so bitmaps decoded after
 * that start a new batch.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.util;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Keeps every bitmap BitmapHelper decodes, so that release recycles those still live.
 */
public final class ResourceManager
{
	private static ResourceManager instance = null;
	private final ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();

	public static synchronized ResourceManager getInstance()
	{
		if (instance == null)
		{
			instance = new ResourceManager();
		}
		return instance;
	}

	synchronized void keep(Bitmap bitmap)
	{
		if (bitmap != null)
		{
			bitmaps.add(bitmap);
		}
	}

	public synchronized void release()
	{
		for (Bitmap bitmap : bitmaps)
		{
			BitmapHelper.recycle(bitmap);
		}
		bitmaps.clear();
	}
}
