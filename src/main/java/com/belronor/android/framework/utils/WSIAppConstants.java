package com.belronor.android.framework.utils;

import java.util.TimeZone;

/**
 * Framework constants.
 */
public class WSIAppConstants {

    public static final TimeZone GMT = TimeZone.getTimeZone("GMT");
}
