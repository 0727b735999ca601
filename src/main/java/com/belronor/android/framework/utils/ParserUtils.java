/*
 * Turns configuration strings into booleans and ints, falling back instead of throwing.
 */
package com.belronor.android.framework.utils;

/**
 * Conversions of configuration text to values.
 */
public class ParserUtils {

    /**
     * @return true when the trimmed text is "true", ignoring case
     */
    public static boolean getBooleanValue(final String value) {
        // Surrounding whitespace is ignored, so " TRUE " gives true, while "yes" or "1" give
        // false.
        return value != null && Boolean.parseBoolean(value.trim());
    }

    /**
     * The same as {@link #getBooleanValue(String)}.
     */
    public static boolean booleanValue(final String value) {
        return getBooleanValue(value);
    }

    /**
     * @return the trimmed text as an int, or the default when it is missing or not a number
     */
    public static int intValue(final String value, final int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (final RuntimeException e) {
            return defaultValue;
        }
    }
}
