/*
 * Shows five tappable items for wifi, gprs, ringer, flashlight and bluetooth, and keeps them in
 * step with SwitcherService through broadcasts. The constructor starts the service and registers a
 * SwitchStateReceiver for five change actions. It then posts a SwitchSyncTask to run 200 ms later.
 * A tap sends a switch broadcast with the item's type and updates the item at once, while reported
 * changes arrive through the receiver. recycle unregisters the receiver, drops the items and stops
 * the service.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.evrotia.goscreenlock.theme.violet.getjar.R;
import com.evrotia.goscreenlock.theme.violet.getjar.switcher.SwitcherService;
import com.evrotia.goscreenlock.theme.violet.getjar.util.BaseLinearLayout;

public final class SwitchPanel extends BaseLinearLayout implements View.OnClickListener {

	private Context context;

	WeatherItemView[] items = new WeatherItemView[5];

	/**
	 * iconRes, labelRes and switchTypes are parallel arrays: index i describes the item at child
	 * position i. SwitchStateReceiver depends on the ringer being at index 2 and the flashlight at
	 * index 3.
	 */
	private int[] iconRes = { R.drawable.violet_sw_wifi_on,
			R.drawable.violet_sw_gprs_on, R.drawable.violet_sw_ring_on,
			R.drawable.violet_sw_flashlight_off,
			R.drawable.violet_sw_bluetooth_on };

	private int[] labelRes =  {  R.string.switch_wifi,
					R.string.switch_gprs,
					R.string.switch_sound,
					R.string.switch_flashlight,
					R.string.switch_bluetooth };

	int[] switchTypes = { SwitcherService.WIFI, SwitcherService.GPRS, SwitcherService.RINGER,
			SwitcherService.FLASHLIGHT, SwitcherService.BLUETOOTH };
	
	/**
	 * These arrays are indexed by the ringer state the receiver gets, from 0 to 2. States 0 and 1
	 * show the off icon and the silent label; state 2 shows the on icon and the sound label.
	 */
	int[] soundIcons = { R.drawable.violet_sw_ring_off,
							R.drawable.violet_sw_ring_off, R.drawable.violet_sw_ring_on };

	int[] soundLabels = { R.string.switch_silent,
					R.string.switch_silent, R.string.switch_sound };
			
	/**
	 * Index 0 is the on icon, which onClick picks when the item's on flag is true.
	 */
	int[] flashlightIcons = { R.drawable.violet_sw_flashlight_on,
							R.drawable.violet_sw_flashlight_off };

	private BroadcastReceiver receiver = null;

	public SwitchPanel(Context context) {
		super(context);
		this.context = context;
		setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;
		lp.weight = 1;
		for (int i = 0; i < items.length; i++) {
			items[i] = new WeatherItemView(this.context, 1);
			items[i].setIconBackground(iconRes[i]);
			items[i].setTempText(labelRes[i]);
			items[i].setOnClickListener(this);
			addView(items[i], lp);
		}
		Intent intent = new Intent();
		intent.setClass(getContext(), SwitcherService.class);
		getContext().startService(intent);
		IntentFilter filter = new IntentFilter();
		filter.addAction("name_switch_wifi_change");
		filter.addAction("name_switch_gprs_change");
		filter.addAction("name_switch_ringer_change");
		filter.addAction("name_flash_light_change");
		filter.addAction("name_switch_blue_tooth_change");
		receiver = new SwitchStateReceiver(this);
		this.context.registerReceiver(receiver, filter);
		postDelayed(new SwitchSyncTask(this), 200);
	}

	@Override
	public final void onClick(View v) {
		// The tapped item's index is its child position, found by identity. A view that is not a
		// child leaves index at -1, and the tap is ignored.
		int N = getChildCount();
		int index = -1;
		for (int i = 0; i < N; i++) {
			View view = getChildAt(i);
			if (view == v) {
				index = i;
				break;
			}
		}
		if (index >= 0 && index < switchTypes.length) {
			int type = switchTypes[index];
			Intent intent = new Intent("com.evrotia.goscreenlock.theme.violet.getjar.switch");
			Bundle bundle = new Bundle();
			bundle.putInt("switch_state", 1);
			bundle.putInt("switch_type", type);
			intent.putExtras(bundle);

			getContext().sendBroadcast(intent);

			// The flag flips at once, without waiting for a reply. For the ringer at index 2 only
			// the flag changes; its icon and label follow the receiver.
			items[index].on = !items[index].on;
			if (index != 2 && index != 3) {
				// An off item is drawn at alpha 76 of 255, about 30 percent opacity.
				items[index].setIconAlpha(items[index].on ? 255 : 76);
			} else if (index == 3) {
				items[index].setIconBackground(items[index].on ? flashlightIcons[0]
						: flashlightIcons[1]);
			}
		}
	}

	@Override
	public final void recycle() {
		if (receiver != null) {
			try {
				// unregisterReceiver throws if the receiver is not registered. The catch logs
				// that, so the service is still stopped below.
				getContext().unregisterReceiver(receiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				items[i] = null;
			}
		}
		items = null;
		Intent intent = new Intent();
		intent.setClass(getContext(), SwitcherService.class);
		getContext().stopService(intent);
	}
}
