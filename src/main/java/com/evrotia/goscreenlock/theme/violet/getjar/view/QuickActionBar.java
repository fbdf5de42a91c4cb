/*
 * Lays out call, SMS and music icons in a centred horizontal row. Each icon has a listener that
 * launches its target through IntentLauncher with this bar's context. The constructor loads the
 * three bitmaps and recycle releases them.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrotia.goscreenlock.theme.violet.getjar.R;
import com.evrotia.goscreenlock.theme.violet.getjar.util.BaseLinearLayout;
import com.evrotia.goscreenlock.theme.violet.getjar.util.BitmapHelper;
import com.evrotia.goscreenlock.theme.violet.getjar.util.DimenUtil;
import com.evrotia.goscreenlock.theme.violet.getjar.util.LayoutConstants;

public final class QuickActionBar extends BaseLinearLayout {

	/**
	 * This field is package-visible so that the three click listeners can read it.
	 */
	Context context;
	private Bitmap callBitmap, smsBitmap, musicBitmap;
	private ImageView callView, smsView, musicView;
	private LinearLayout.LayoutParams iconParams;

	public QuickActionBar(Context context) {
		super(context);
		this.context = context;
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER);
		// One LayoutParams object is shared by all three icons. With weight 1, each icon takes an
		// equal share of any row width left beyond LayoutConstants.itemWidth.
		iconParams = new LinearLayout.LayoutParams(
				LayoutConstants.itemWidth,
				DimenUtil.toPx(112), 1.0F);

		callBitmap = BitmapHelper.load(this.context, R.drawable.violet_icon_call);
		smsBitmap = BitmapHelper.load(this.context, R.drawable.violet_icon_sms);
		musicBitmap = BitmapHelper.load(this.context, R.drawable.violet_icon_music);

		callView = new ImageView(this.context);
		callView.setImageBitmap(callBitmap);
		addView(callView, iconParams);
		callView.setOnClickListener(new PhoneClickListener(this));

		smsView = new ImageView(this.context);
		smsView.setImageBitmap(smsBitmap);
		addView(smsView, iconParams);
		smsView.setOnClickListener(new SmsClickListener(this));

		musicView = new ImageView(this.context);
		musicView.setImageBitmap(musicBitmap);
		addView(musicView, iconParams);
		musicView.setOnClickListener(new MusicClickListener(this));
	}

	@Override
	public final void recycle() {
		BitmapHelper.recycle(callBitmap);
		BitmapHelper.recycle(smsBitmap);
		BitmapHelper.recycle(musicBitmap);
	}
}
