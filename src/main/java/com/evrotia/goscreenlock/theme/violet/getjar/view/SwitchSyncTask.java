/*
 * Broadcasts the switch intent with switch_state 0 and no switch_type, unlike a tap in
 * SwitchPanel, which sends 1 and a type. SwitchPanel posts this task 200 ms after it is built.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

import android.content.Intent;
import android.os.Bundle;

final class SwitchSyncTask implements Runnable {

	final SwitchPanel panel;

	SwitchSyncTask(SwitchPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void run() {
		Intent intent = new Intent("com.evrotia.goscreenlock.theme.violet.getjar.switch");
		Bundle bundle = new Bundle();
		bundle.putInt("switch_state", 0);
		intent.putExtras(bundle);
		panel.getContext().sendBroadcast(intent);
	}
}
