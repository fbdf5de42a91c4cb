/*
 * Calls WeatherClockView.updateTime when run. scheduleTimeUpdate posts it to the view's Handler so
 * the refresh happens on that handler's thread.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

final class UpdateTimeTask implements Runnable {
  final WeatherClockView owner;

  UpdateTimeTask(WeatherClockView weatherClockView) {
    owner = weatherClockView;
  }

  public final void run() {
    owner.updateTime();
  }
}
