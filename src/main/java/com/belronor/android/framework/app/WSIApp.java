package com.belronor.android.framework.app;

import android.app.Application;

import com.belronor.android.framework.app.settings.WSIAppSettingsManager;
import com.belronor.android.framework.app.weather.WeatherDataProvider;

/**
 * Application base: creates and owns the settings manager and the data providers that the
 * screens ask it for.
 */
public class WSIApp extends Application {

    private WSIAppSettingsManager mSettingsManager;
    private WeatherDataProvider mWeatherDataProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        mSettingsManager = new WSIAppSettingsManager(this);
        mWeatherDataProvider = new WeatherDataProvider();
    }

    public WSIAppSettingsManager getSettingsManager() {
        return mSettingsManager;
    }

    public WeatherDataProvider getWeatherDataProvider() {
        return mWeatherDataProvider;
    }
}
