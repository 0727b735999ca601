package com.belronor.android.framework.utils;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Helpers for data from the servers.
 */
public class ServiceUtils {

    private static final int HOUR_MILLIS = 3600000;

    /**
     * @param offsetHours a place's standard offset from GMT
     * @param daylightSavings whether daylight saving time is in force there
     * @return the fixed offset zone of the place now
     */
    public static TimeZone getTimeZone(final float offsetHours, final boolean daylightSavings) {
        final int offset = Math.round(offsetHours * HOUR_MILLIS) + (daylightSavings ? HOUR_MILLIS : 0);
        return new SimpleTimeZone(offset, "GMT");
    }
}
