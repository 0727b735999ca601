/*
 * Picks one of two string resources by the user's clock setting, to serve as a time pattern.
 */
package com.belronor.android.framework.utils;

import android.content.Context;
import android.text.format.DateFormat;

/**
 * Date and time formats that follow the device's 12 or 24 hour setting.
 */
public class DateTimeHelper {

    /**
     * @return the pattern of the 24 hour resource on a 24 hour device, else the 12 hour one's
     */
    public static String chooseFormat(final int pattern12hResId, final int pattern24hResId, final Context context) {
        // is24HourFormat is read on every call, so a change to the clock setting takes effect at
        // once.
        return context.getString(DateFormat.is24HourFormat(context) ? pattern24hResId : pattern12hResId);
    }
}
