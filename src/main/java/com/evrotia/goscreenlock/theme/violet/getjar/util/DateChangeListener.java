/*
 * Implemented by views that refresh when the host reports a new date.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.util;

public interface DateChangeListener
{
	void onDateChange();
}
