/*
 * Carries one hour's forecast, which the parser fills field by field from an Hourly element and
 * callers read through the getters. The start of the hour is parsed from a GMT timestamp ending in
 * Z, so the Date is the instant that timestamp names. Temperatures, precipitation chance and wind
 * speed are whole numbers, while the wind direction stays as the server's string.
 */
package com.belronor.android.framework.app.weather;

import java.io.Serializable;

import java.util.Date;

/**
 * The forecast for one hour at a place.
 */
public class HourlyForecast implements Serializable {

    private static final long serialVersionUID = 1L;


    Date mValidDateLocal;
    int mTempF;
    int mTempC;
    String mIconCode;
    String mWeather;
    int mPrecipChance;
    int mWndSpdMph;
    String mWndDirCardinal;

    /**
     * @return the start of the hour
     */
    public Date getValidDateLocal() {
        return mValidDateLocal;
    }

    public int getTempF() {
        return mTempF;
    }

    public int getTempC() {
        return mTempC;
    }

    public String getIconCode() {
        return mIconCode;
    }

    public String getWeather() {
        return mWeather;
    }

    /**
     * @return the chance of precipitation in percent
     */
    public int getPrecipChance() {
        return mPrecipChance;
    }

    public int getWndSpdMph() {
        return mWndSpdMph;
    }

    public String getWndDirCardinal() {
        return mWndDirCardinal;
    }
}
