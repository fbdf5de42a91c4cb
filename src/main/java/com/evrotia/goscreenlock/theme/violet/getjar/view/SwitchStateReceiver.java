/*
 * Turns SwitcherService change broadcasts into updates on a SwitchPanel's items. The action name
 * picks the switch type, and the STATUS1 extra gives its new state.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.evrotia.goscreenlock.theme.violet.getjar.switcher.SwitcherService;

final class SwitchStateReceiver extends BroadcastReceiver {

	final SwitchPanel panel;

	SwitchStateReceiver(SwitchPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}
		Bundle bundle = intent.getExtras();
		String action = intent.getAction();
		if (bundle != null && action != null) {
			// Bundle.getInt returns 0 when STATUS1 is absent.
			int state = bundle.getInt("STATUS1");
			try {
				int type = -1;
				if (action.equals("name_switch_wifi_change")) {
					type = SwitcherService.WIFI;
				} else if (action.equals("name_switch_gprs_change")) {
					type = SwitcherService.GPRS;
				} else if (action.equals("name_switch_ringer_change")) {
					type = SwitcherService.RINGER;
				} else if (action.equals("name_flash_light_change")) {
					type = SwitcherService.FLASHLIGHT;
				} else if (action.equals("name_switch_blue_tooth_change")) {
					type = SwitcherService.BLUETOOTH;
				}

				// The loop finds the item whose switchTypes entry equals type. An action outside
				// the five leaves type at -1.
				for (int i = 0; i < panel.switchTypes.length; i++) {
					if (type == panel.switchTypes[i]) {
						if (type == SwitcherService.RINGER) {
							// A ringer state outside 0 to 2 is skipped rather than used as an
							// index into soundIcons and soundLabels.
							if (state >= 0 && state < 3) {
								Log.i("violet", "state = " + state);
								panel.items[2].setIconBackground(panel.soundIcons[state]);
								panel.items[2].setTempText(panel.soundLabels[state]);
							}
						} else if (type == SwitcherService.FLASHLIGHT) {
							// The state indexes flashlightIcons directly. A value outside 0 to 1
							// throws, and the catch below logs it.
							panel.items[3].setIconBackground(panel.flashlightIcons[state]);
						} else {
							// Any other switch counts as on only when state is 1. For example,
							// state 1 gives alpha 255, while 0 or 2 gives 76.
							panel.items[i].on = state == 1;
							panel.items[i].setIconAlpha(panel.items[i].on ? 255 : 76);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
