/*
 * Routes each weather update to one of two subclass hooks: updateView when there is data, reset
 * when the update is null.
 */
package com.belronor.android.framework.app.ui.adapter;

import com.belronor.android.framework.app.settings.WSIAppSettingsManager;
import com.belronor.android.framework.app.weather.WeatherInfo;

/**
 * Shows weather in a view: the data when there is some, the cleared view when there is none.
 */
public abstract class WeatherViewAdapter {

    /**
     * @param weatherInfo the weather to show, or null to clear the view
     */
    public void update(final WeatherInfo weatherInfo, final WSIAppSettingsManager settingsManager) {
        if (weatherInfo == null) {
            // The default reset does nothing, so a subclass must override it for a null update to
            // change the view.
            reset();
        } else {
            updateView(weatherInfo, settingsManager);
        }
    }

    /**
     * Clears the view.
     */
    public void reset() {
    }

    protected abstract void updateView(WeatherInfo weatherInfo, WSIAppSettingsManager settingsManager);
}
