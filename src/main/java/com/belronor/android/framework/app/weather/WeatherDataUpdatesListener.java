package com.belronor.android.framework.app.weather;

/**
 * Told on the main thread when the weather of the current place changes: new data arrived, or
 * the current place changed.
 */
public interface WeatherDataUpdatesListener {

    /**
     * @param weatherInfo the current place's weather, or null when none is held
     */
    void onWeatherDataUpdated(WeatherInfo weatherInfo);
}
