/*
 * Shared constants for time zone and language defaults.
 */
package com.belronor.android.framework.utils;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Framework constants.
 */
public class WSIAppConstants {

    /**
     * A fixed zone with zero offset and no daylight saving.
     */
    public static final TimeZone GMT = TimeZone.getTimeZone("GMT");

    /**
     * The language of the configuration's texts when the user's has none.
     */
    public static final Locale DEFAULT_LOCALE = Locale.ENGLISH;
}
