package com.belronor.android.framework.app.weather;

import java.util.ArrayList;
import java.util.List;

/**
 * The weather of one place.
 */
public class WeatherInfo {

    private final List<WeatherAlert> mWeatherAlerts = new ArrayList<WeatherAlert>();

    /**
     * @return the alerts in force, never null
     */
    public List<WeatherAlert> getWeatherAlerts() {
        return mWeatherAlerts;
    }
}
