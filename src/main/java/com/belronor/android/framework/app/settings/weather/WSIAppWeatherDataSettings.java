/*
 * Read-only source address and freshness window for weather data. The window is a long in
 * milliseconds, unlike the int sponsor timings.
 */
package com.belronor.android.framework.app.settings.weather;

import com.belronor.android.framework.app.settings.WSIAppSettings;

/**
 * Where the weather comes from and how long it stays fresh.
 */
public interface WSIAppWeatherDataSettings extends WSIAppSettings {

    String getWeatherDataUrl();

    /**
     * @return how long fetched weather stays fresh, in milliseconds
     */
    long getPollingInterval();
}
