package com.belronor.android.framework.app;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.analytics.AdobeNBCUAnalyticsProvider;
import com.belronor.android.framework.app.analytics.IAnalyticsProvider;
import com.belronor.android.framework.app.gamification.WSIAppGamificationProvider;
import com.belronor.android.framework.app.headlines.HeadlinesManager;
import com.belronor.android.framework.app.rss.MRSSDataProvider;
import com.belronor.android.framework.app.rss.RSSDataProvider;
import com.belronor.android.framework.app.rss.WSIAppMrssSettings;
import com.belronor.android.framework.app.settings.WSIAppRssSettings;
import com.belronor.android.framework.app.gamification.WSIAppGamificationType;
import com.belronor.android.framework.app.settings.WSIAppSettingsManager;
import com.belronor.android.framework.app.settings.analytics.WSIAppAnalyticsSettings;
import com.belronor.android.framework.app.settings.location.LocationSearchProvider;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.framework.app.survey.SurveysManager;
import com.belronor.android.framework.app.weather.WeatherAlert;
import com.belronor.android.framework.app.weather.WeatherDataProvider;
import com.belronor.android.framework.app.weather.WeatherInfo;

/**
 * Application base: creates and owns the settings manager and the providers that the screens
 * ask it for.
 */
public class WSIApp extends Application {

    private WSIAppSettingsManager mSettingsManager;
    private WeatherDataProvider mWeatherDataProvider;
    private HeadlinesManager mHeadlinesManager;
    private RSSDataProvider mRSSDataProvider;
    private MRSSDataProvider mMediaRSSDataProvider;
    private SurveysManager mSurveysManager;
    private LocationSearchProvider mLocationSearchProvider;
    private WSIAppGamificationProvider mGamificationProvider;
    private IAnalyticsProvider mAnalyticsProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        mSettingsManager = new WSIAppSettingsManager(this);
        mWeatherDataProvider = new WeatherDataProvider(this);
        mHeadlinesManager = new HeadlinesManager(this);
        mRSSDataProvider = new RSSDataProvider(this, mSettingsManager.getSettings(WSIAppRssSettings.class));
        mMediaRSSDataProvider = new MRSSDataProvider(this, mSettingsManager.getSettings(WSIAppMrssSettings.class));
        mSurveysManager = new SurveysManager(this);
        mSurveysManager.getPollingController().forcePolling();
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

    public HeadlinesManager getHeadlinesManager() {
        return mHeadlinesManager;
    }

    public SurveysManager getSurveysManager() {
        return mSurveysManager;
    }

    /**
     * @return the name of the application as the user sees it
     */
    public String getAppName() {
        return getString(getApplicationInfo().labelRes);
    }

    public RSSDataProvider getRSSDataProvider() {
        return mRSSDataProvider;
    }

    public MRSSDataProvider getMediaRSSDataProvider() {
        return mMediaRSSDataProvider;
    }

    /**
     * @return the receiver that schedules the data updates
     */
    public Class<? extends BroadcastReceiver> getAppDataUpdatesSchedulerReceiverClass() {
        return AppDataUpdatesSchedulerReceiver.class;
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

    /**
     * @return the alert that the user acknowledged last, or null
     */
    public WeatherAlert getAcknowledgedAlert() {
        final String marshalled = PreferenceManager.getDefaultSharedPreferences(this).getString(getString(R.string.acknowledged_alert_key), null);
        if (marshalled == null) {
            return null;
        }
        final byte[] bytes = Base64.decode(marshalled, Base64.DEFAULT);
        final Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        final WeatherAlert alert = WeatherAlert.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return alert;
    }

    /**
     * Acknowledges the home place's first alert, the one that the status bar shows.
     */
    public void acknowledAlert() {
        final WeatherInfo weatherInfo = mWeatherDataProvider.getWeatherInfoForLocation(
                mSettingsManager.getSettings(WSIAppLocationsSettings.class).getHomeLocation(), false);
        if (weatherInfo == null || weatherInfo.getWeatherAlerts().isEmpty()) {
            return;
        }
        final Parcel parcel = Parcel.obtain();
        weatherInfo.getWeatherAlerts().get(0).writeToParcel(parcel, 0);
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(getString(R.string.acknowledged_alert_key), Base64.encodeToString(parcel.marshall(), Base64.DEFAULT)).commit();
        parcel.recycle();
    }

    public String getAppPackage() {
        return getPackageName();
    }
}
