/*
 * Opens the music target through IntentLauncher, using the context field of the QuickActionBar
 * that owns the icon.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

import android.view.View;

import com.evrotia.goscreenlock.theme.violet.getjar.util.IntentLauncher;

final class MusicClickListener implements View.OnClickListener {

	final QuickActionBar panel;

	MusicClickListener(QuickActionBar panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View v) {
		IntentLauncher.launch(panel.context, "music");
	}
}
