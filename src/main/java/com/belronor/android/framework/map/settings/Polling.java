/*
 * Pairs an interval unit with a count and turns the two into milliseconds on request.
 */
package com.belronor.android.framework.map.settings;

/**
 * How often data is fetched again.
 */
public class Polling {

    private final PollingUnit mUnit;
    private final int mValue;

    public Polling(final PollingUnit unit, final int value) {
        mUnit = unit;
        mValue = value;
    }

    public long getPollingIntervalInMilliseconds() {
        // For example, MIN with 5 gives 300000.
        return mUnit.toMilliseconds(mValue);
    }
}
