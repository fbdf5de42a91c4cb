/*
 * Shows a row of five type 0 WeatherItemViews. It fills them from the forecast list inside a
 * WeatherDataBean passed under the content key.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.evrotia.goscreenlock.theme.violet.getjar.util.BaseLinearLayout;
import com.evrotia.goscreenlock.theme.violet.getjar.weather.util.WeatherDataBean;

import java.util.ArrayList;

public final class WeatherForecastPanel extends BaseLinearLayout {

	private Context context = null;

	private WeatherItemView[] items = new WeatherItemView[5];

	public WeatherForecastPanel(Context context) {
		super(context);
		this.context = context;
		setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;
		lp.weight = 1;
		for (int i = 0; i < items.length; i++) {
			items[i] = new WeatherItemView(this.context, 0);
			addView(items[i], lp);
		}
	}

	@Override
	public final void updateWeatherInfos(Bundle bundle) {
		// If the content entry or its forecast list is missing, the slots keep what they showed
		// before.
		WeatherDataBean weatherData = (WeatherDataBean) bundle.getSerializable("content");

		if (weatherData != null) {
			ArrayList<WeatherDataBean> datas = weatherData.getWeaterThemePreList();
			if (datas != null) {
				// the first entry is skipped; the next five fill the items
				for (int i = 1; i < datas.size() && i - 1 < 5; i++) {
					// For example, a list of 4 entries fills slots 0 to 2 and leaves slots 3 and 4
					// unchanged. A list of 7 uses entries 1 to 5 and ignores the last one.
					WeatherDataBean bean = datas.get(i);
					items[i - 1].updateWeather(bean);
				}
			}
		}
	}
}
