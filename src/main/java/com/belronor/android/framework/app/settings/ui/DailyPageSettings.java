/*
 * An immutable holder of the daily page's day count, fixed when the object is built.
 */
package com.belronor.android.framework.app.settings.ui;

/**
 * The daily page: how many days it shows.
 */
public class DailyPageSettings {

    private final int mDailyPageDaysNumber;

    public DailyPageSettings(final int dailyPageDaysNumber) {
        mDailyPageDaysNumber = dailyPageDaysNumber;
    }

    public int getDailyPageDaysNumber() {
        return mDailyPageDaysNumber;
    }
}
