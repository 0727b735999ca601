package com.belronor.android.weather.app;

import com.belronor.android.framework.app.WSIApp;

/**
 * The weather application, named in the manifest.
 */
public class WeatherApp extends WSIApp {
}
