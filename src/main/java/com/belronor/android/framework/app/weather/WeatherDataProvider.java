package com.belronor.android.framework.app.weather;

import com.belronor.android.framework.app.settings.location.Location;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the weather of each place.
 */
public class WeatherDataProvider {

    private final Map<Location, WeatherInfo> mWeatherInfos = new HashMap<Location, WeatherInfo>();

    /**
     * @param location the place; null gives null
     * @param cachedOnly true to answer what is held without asking for fresher data
     * @return the weather held for the place, or null
     */
    public WeatherInfo getWeatherInfoForLocation(final Location location, final boolean cachedOnly) {
        return location == null ? null : mWeatherInfos.get(location);
    }
}
