/*
 * Gives each unit its length in milliseconds and multiplies counts by it.
 */
package com.belronor.android.framework.map.settings;

/**
 * Units of polling intervals.
 */
public enum PollingUnit {
    SEC(1000L), MIN(60000L), HOUR(3600000L);

    private final long mMilliseconds;

    private PollingUnit(final long milliseconds) {
        mMilliseconds = milliseconds;
    }

    long toMilliseconds(final int value) {
        // The int is widened to long first, so HOUR with 1000 gives 3600000000 without int
        // overflow.
        return value * mMilliseconds;
    }
}
