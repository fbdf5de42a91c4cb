/*
 * Text view in the shared RootView font, white and without font padding; its one-argument
 * setTextSize takes a pixel size on the 1280-high reference layout, scales it by
 * LayoutConstants.scaleY, and forces single-line text truncated at the end.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.evrotia.goscreenlock.theme.violet.getjar.util.LayoutConstants;

public final class ThemeTextView extends TextView
{
	public ThemeTextView(Context context)
	{
		super(context);
		setTypeface(RootView.font);
		setTextColor(Color.WHITE);
		setIncludeFontPadding(false);
	}

	@Override
	public final void setTextSize(float fontSize)
	{
		super.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutConstants.scaleY
				* fontSize);
		setEllipsize(TextUtils.TruncateAt.END);
		setSingleLine(true);
	}

	@Override
	public final void setTextSize(int unit, float fontSize)
	{
		// Sizes with an explicit unit pass through unscaled and leave line settings as they were.
		super.setTextSize(unit, fontSize);
	}

}
