/*
 * Carries one day's forecast as the parser filled it: the parser writes the package-private fields
 * directly while reading a Daily element, and the rest of the program reads them only through the
 * getters. Temperatures and the precipitation chance are whole numbers parsed from attributes.
 * Sunrise, sunset, UV index, moon data and the phrases stay as the server's strings, and are null
 * when their attribute is absent.
 */
package com.belronor.android.framework.app.weather;

import java.io.Serializable;

import java.util.Date;

/**
 * The forecast for one day at a place; its date is the day's midnight in GMT.
 */
public class DailyForecast implements Serializable {

    private static final long serialVersionUID = 1L;


    /**
     * Parsed from a year-month-day attribute in GMT, so the time part is always zero.
     */
    Date mDate;
    int mHighF;
    int mHighC;
    int mLowF;
    int mLowC;
    String mIconCode;
    String mWeather;
    int mPrecipChance;
    String mSunrise;
    String mSunset;
    String mUvIndex;
    String mMoonrise;
    String mMoonset;
    String mMoonPhase;
    String mDayPhrase;
    String mEveningPhrase;

    public Date getDate() {
        return mDate;
    }

    public int getHighF() {
        return mHighF;
    }

    public int getHighC() {
        return mHighC;
    }

    public int getLowF() {
        return mLowF;
    }

    public int getLowC() {
        return mLowC;
    }

    public String getIconCode() {
        return mIconCode;
    }

    public String getWeather() {
        return mWeather;
    }

    public int getPrecipChance() {
        return mPrecipChance;
    }

    public String getSunrise() {
        return mSunrise;
    }

    public String getSunset() {
        return mSunset;
    }

    public String getUvIndex() {
        return mUvIndex;
    }

    public String getMoonrise() {
        return mMoonrise;
    }

    public String getMoonset() {
        return mMoonset;
    }

    public String getMoonPhase() {
        return mMoonPhase;
    }

    public String getDayPhrase() {
        return mDayPhrase;
    }

    public String getEveningPhrase() {
        return mEveningPhrase;
    }
}
