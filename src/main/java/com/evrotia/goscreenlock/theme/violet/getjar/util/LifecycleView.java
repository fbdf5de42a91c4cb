package com.evrotia.goscreenlock.theme.violet.getjar.util;

import android.os.Bundle;

/**
 * The host's lifecycle and monitor calls, as RootView passes them to its children.
 */
public interface LifecycleView
{
	void onStart(Bundle param);

	void onResume();

	void onPause();

	void onStop();

	void onDestroy();

	void onMonitor(Bundle param);
}
