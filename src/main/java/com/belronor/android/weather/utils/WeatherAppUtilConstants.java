package com.belronor.android.weather.utils;

import com.belronor.android.framework.utils.WSIAppUtilConstants;

/**
 * The weather application's constants, the framework's among them.
 */
public class WeatherAppUtilConstants extends WSIAppUtilConstants {
}
