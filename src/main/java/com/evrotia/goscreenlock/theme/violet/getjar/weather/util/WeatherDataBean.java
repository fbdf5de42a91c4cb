/*
 * A serializable holder whose getters and setters do no checks, so the numbers read 0 and the
 * strings and list read null until they are set. The fixed serialVersionUID stops Java
 * serialization from comparing a computed class hash when a bean is read back, for example from a
 * Bundle extra.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.weather.util;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One day's weather as the host sends it. The current day's bean also holds the day list, today
 * first.
 */
public class WeatherDataBean implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int mWeatherType;
	private float mWeatherCurrT;
	private float mWeatherLowT;
	private float mWeatherHighT;
	private String mCityName;
	private String weekDate;
	/**
	 * Set only on the current day's bean. The setter keeps the list it is given and the getter
	 * returns that same list, so a change made through either one shows in the bean.
	 */
	private ArrayList<WeatherDataBean> weaterThemePreList;

	public int getmWeatherType()
	{
		return mWeatherType;
	}

	public void setmWeatherType(int type)
	{
		mWeatherType = type;
	}

	public float getmWeatherCurrT()
	{
		return mWeatherCurrT;
	}

	public void setmWeatherCurrT(float temperature)
	{
		mWeatherCurrT = temperature;
	}

	public float getmWeatherLowT()
	{
		return mWeatherLowT;
	}

	public void setmWeatherLowT(float temperature)
	{
		mWeatherLowT = temperature;
	}

	public float getmWeatherHighT()
	{
		return mWeatherHighT;
	}

	public void setmWeatherHighT(float temperature)
	{
		mWeatherHighT = temperature;
	}

	public String getmCityName()
	{
		return mCityName;
	}

	public void setmCityName(String cityName)
	{
		mCityName = cityName;
	}

	public String getWeekDate()
	{
		return weekDate;
	}

	public void setWeekDate(String weekDate)
	{
		this.weekDate = weekDate;
	}

	public ArrayList<WeatherDataBean> getWeaterThemePreList()
	{
		return weaterThemePreList;
	}

	public void setWeaterThemePreList(ArrayList<WeatherDataBean> days)
	{
		weaterThemePreList = days;
	}
}
