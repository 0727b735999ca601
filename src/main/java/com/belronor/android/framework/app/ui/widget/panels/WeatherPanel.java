/*
 * Ties a panel to the application's weather data provider for as long as the panel is attached.
 * Attaching registers it and at once pushes the data held for the current location, and detaching
 * unregisters it. Every update, the first and later ones, comes through onWeatherDataUpdated and
 * is passed to the subclass's update with the settings manager.
 */
package com.belronor.android.framework.app.ui.widget.panels;

import android.content.Context;
import android.util.AttributeSet;

import com.belronor.android.framework.app.settings.WSIAppSettingsManager;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.framework.app.weather.WeatherDataUpdatesListener;
import com.belronor.android.framework.app.weather.WeatherInfo;

/**
 * A carousel panel that shows the current place's weather while it is attached.
 */
abstract class WeatherPanel extends AbstractPanel implements WeatherDataUpdatesListener {

    WeatherPanel(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @param weatherInfo the current place's weather, or null when none is held
     */
    protected abstract void update(WeatherInfo weatherInfo, WSIAppSettingsManager settingsManager);

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mWsiApp.getWeatherDataProvider().registerWeatherDataUpdatesListener(this);
        // Called right after registering, so the panel shows the data already held without waiting
        // for the next change.
        onWeatherDataUpdated(mWsiApp.getWeatherDataProvider().getWeatherInfoForLocation(
                mWsiApp.getSettingsManager().getSettings(WSIAppLocationsSettings.class).getCurrentLocation(), true));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering comes before super, so the provider stops calling the panel before it is
        // detached.
        mWsiApp.getWeatherDataProvider().unregisterWeatherDataUpdatesListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onWeatherDataUpdated(final WeatherInfo weatherInfo) {
        update(weatherInfo, mWsiApp.getSettingsManager());
    }
}
