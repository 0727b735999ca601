/*
 * Carries the conditions now, as the parser filled them from the Current element. Temperatures,
 * feels-like values and wind speed are parsed as whole numbers. Humidity, wind direction, weather,
 * sky and icon stay as the server's strings, and are null when the attribute is absent.
 */
package com.belronor.android.framework.app.weather;

import java.io.Serializable;

/**
 * The conditions observed now at a place.
 */
public class WeatherForecastObservation implements Serializable {

    /**
     * Lets the observation be serialized with the WeatherInfo that holds it.
     */
    private static final long serialVersionUID = 1L;


    int mTempF;
    int mTempC;
    int mFeelsLikeF;
    int mFeelsLikeC;
    String mHumidity;
    int mWndSpdMph;
    String mWndDirCardinal;
    String mWeather;
    String mSky;
    String mIconCode;

    public int getTempF() {
        return mTempF;
    }

    public int getTempC() {
        return mTempC;
    }

    public int getFeelsLikeF() {
        return mFeelsLikeF;
    }

    public int getFeelsLikeC() {
        return mFeelsLikeC;
    }

    /**
     * @return the relative humidity in percent, or null
     */
    public String getHumidity() {
        return mHumidity;
    }

    public int getWndSpdMph() {
        return mWndSpdMph;
    }

    public String getWndDirCardinal() {
        return mWndDirCardinal;
    }

    public String getWeather() {
        return mWeather;
    }

    public String getSky() {
        return mSky;
    }

    public String getIconCode() {
        return mIconCode;
    }
}
