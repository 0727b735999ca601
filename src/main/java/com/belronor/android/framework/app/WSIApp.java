package com.belronor.android.framework.app;

import android.app.Application;
import android.content.pm.PackageManager;

import com.belronor.android.framework.app.analytics.AdobeNBCUAnalyticsProvider;
import com.belronor.android.framework.app.analytics.IAnalyticsProvider;
import com.belronor.android.framework.app.gamification.WSIAppGamificationProvider;
import com.belronor.android.framework.app.gamification.WSIAppGamificationType;
import com.belronor.android.framework.app.settings.WSIAppSettingsManager;
import com.belronor.android.framework.app.settings.analytics.WSIAppAnalyticsSettings;
import com.belronor.android.framework.app.settings.location.LocationSearchProvider;
import com.belronor.android.framework.app.weather.WeatherDataProvider;

/**
 * Application base: creates and owns the settings manager and the providers that the screens
 * ask it for.
 */
public class WSIApp extends Application {

    private WSIAppSettingsManager mSettingsManager;
    private WeatherDataProvider mWeatherDataProvider;
    private LocationSearchProvider mLocationSearchProvider;
    private WSIAppGamificationProvider mGamificationProvider;
    private IAnalyticsProvider mAnalyticsProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        mSettingsManager = new WSIAppSettingsManager(this);
        mWeatherDataProvider = new WeatherDataProvider();
        mLocationSearchProvider = new LocationSearchProvider();
        mGamificationProvider = WSIAppGamificationType.SESSION_M.createGamificationProvider(this);
        mAnalyticsProvider = new AdobeNBCUAnalyticsProvider(
                mSettingsManager.getSettings(WSIAppAnalyticsSettings.class).getAnalyticsParameters(), this);
    }

    public WSIAppSettingsManager getSettingsManager() {
        return mSettingsManager;
    }

    public WeatherDataProvider getWeatherDataProvider() {
        return mWeatherDataProvider;
    }

    public LocationSearchProvider getLocationSearchProvider() {
        return mLocationSearchProvider;
    }

    public WSIAppGamificationProvider getGamificationProvider() {
        return mGamificationProvider;
    }

    public IAnalyticsProvider getAnalyticsProvider() {
        return mAnalyticsProvider;
    }

    /**
     * @return the version name of the installed application
     */
    public String getAppVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (final PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("The running application is not installed", e);
        }
    }

    public String getAppPackage() {
        return getPackageName();
    }
}
