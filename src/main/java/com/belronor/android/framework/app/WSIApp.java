/*
 * Builds the application-wide settings manager and the weather, headline, feed, survey, push,
 * security, station, location search, gamification and analytics objects once in onCreate, then
 * hands them out through getters. The settings manager comes first because the objects built after
 * it read their settings from it. The class also persists the acknowledged weather alert in the
 * default shared preferences as Base64 text of a marshalled Parcel, and keeps the latest push info
 * per alert id. It keeps the status-bar weather notification in step with the notification
 * settings and answers version, install and launcher questions from the package manager.
 */
package com.belronor.android.framework.app;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;
import android.content.BroadcastReceiver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.analytics.AdobeNBCUAnalyticsProvider;
import com.belronor.android.framework.app.analytics.IAnalyticsProvider;
import com.belronor.android.framework.app.gamification.WSIAppGamificationProvider;
import com.belronor.android.framework.app.headlines.HeadlinesManager;
import com.belronor.android.framework.app.notification.PushNotificationManager;
import com.belronor.android.framework.app.notification.PushNotificationManagerImpl;
import com.belronor.android.framework.app.rss.MRSSDataProvider;
import com.belronor.android.framework.app.rss.RSSDataProvider;
import com.belronor.android.framework.app.rss.WSIAppMrssSettings;
import com.belronor.android.framework.app.settings.WSIAppRssSettings;
import com.belronor.android.framework.app.gamification.WSIAppGamificationType;
import com.belronor.android.framework.app.settings.WSIAppSettingsManager;
import com.belronor.android.framework.app.settings.analytics.WSIAppAnalyticsSettings;
import com.belronor.android.framework.app.security.SecurityGuardian;
import com.belronor.android.framework.app.settings.initialization.WSIAppInitializationSettings;
import com.belronor.android.framework.app.settings.location.LocationSearchProvider;
import com.belronor.android.framework.app.settings.notification.WSIAppNotificationSettings;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.framework.app.survey.SurveysManager;
import com.belronor.android.framework.app.weather.WeatherAlert;
import com.belronor.android.framework.app.weather.WeatherAlertPushInfo;
import com.belronor.android.framework.app.weather.WeatherDataProvider;
import com.belronor.android.framework.app.weather.WeatherInfo;
import com.belronor.android.framework.utils.ResourceUtils;
import com.belronor.android.framework.utils.WSIAppUtilConstants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Application base: creates and owns the settings manager and the providers that the screens
 * ask it for.
 */
public class WSIApp extends Application {

    /**
     * Fixed id, so cancelling through getStatusBarNotificationId always targets the one status-bar
     * weather notification.
     */
    private static final int STATUS_BAR_NOTIFICATION_ID = 1;

    private WSIAppSettingsManager mSettingsManager;
    private WeatherDataProvider mWeatherDataProvider;
    private HeadlinesManager mHeadlinesManager;
    private RSSDataProvider mRSSDataProvider;
    private MRSSDataProvider mMediaRSSDataProvider;
    private SurveysManager mSurveysManager;
    private PushNotificationManager mPushNotificationManager;
    private SecurityGuardian mSecurity;
    private WSIAppInitializationGuardian mInitGuardian;
    /**
     * Push infos keyed by alert id; only the synchronized add and get methods touch this map, so
     * threads never see it mid-update.
     */
    private final Map<String, WeatherAlertPushInfo> mWeatherAlertPushInfos = new HashMap<String, WeatherAlertPushInfo>();
    private WeatherAlert mLastActiveAlert;
    private LocationSearchProvider mLocationSearchProvider;
    private WSIAppGamificationProvider mGamificationProvider;
    private IAnalyticsProvider mAnalyticsProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must stay first: the providers below are given settings from it, and HeadlinesManager
        // reads it through getSettingsManager().
        mSettingsManager = new WSIAppSettingsManager(this);
        mWeatherDataProvider = new WeatherDataProvider(this);
        // The constructor registers this manager for current-place changes in the location
        // settings, so it needs the settings manager assigned above.
        mHeadlinesManager = new HeadlinesManager(this);
        mRSSDataProvider = new RSSDataProvider(this, mSettingsManager.getSettings(WSIAppRssSettings.class));
        mMediaRSSDataProvider = new MRSSDataProvider(this, mSettingsManager.getSettings(WSIAppMrssSettings.class));
        mSurveysManager = new SurveysManager(this);
        // Survey polling begins at application start, before any screen exists.
        mSurveysManager.startPolling();
        mPushNotificationManager = new PushNotificationManagerImpl(this);
        final WSIAppInitializationSettings initialization = mSettingsManager.getSettings(WSIAppInitializationSettings.class);
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The guardian gets the shared preferences plus the authentication flag and user name from
        // the initialization settings.
        mSecurity = new SecurityGuardian(preferences, initialization.requiresAuthentication(), initialization.getUserName());
        mInitGuardian = new WSIAppInitializationGuardian(preferences, initialization.getStations());
        // Placed after the settings manager and weather provider exist, because it reads both;
        // with the setting off, it cancels any notification already showing.
        updateStatusBarNotification();
        mLocationSearchProvider = new LocationSearchProvider();
        // Always the SESSION_M type here; WSIAppGamificationType decides which provider object
        // that yields.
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
            // Flag 0 asks only for the basic PackageInfo, which holds versionName. A missing
            // package for the running app is turned into an unchecked IllegalStateException, so
            // callers need no checked handler.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (final PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("The running application is not installed", e);
        }
    }

    /**
     * @return the version of the installed application, as the map layers prompt records it
     */
    public String getActualVersionString() {
        return getAppVersion();
    }

    /**
     * @return whether the installed application is as first installed, never updated
     */
    public boolean isInitialInstallVersion() {
        try {
            final PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Both times are set at install and an update moves only lastUpdateTime, so equal
            // values mean the app has not been updated since it was first installed.
            return info.firstInstallTime == info.lastUpdateTime;
        } catch (final PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("The running application is not installed", e);
        }
    }

    /**
     * @return the alert that the user acknowledged last, or null
     */
    public WeatherAlert getAcknowledgedAlert() {
        // A null default distinguishes "never acknowledged" from a stored alert, and the method
        // returns null in that case.
        final String marshalled = PreferenceManager.getDefaultSharedPreferences(this).getString(getString(R.string.acknowledged_alert_key), null);
        if (marshalled == null) {
            return null;
        }
        final byte[] bytes = Base64.decode(marshalled, Base64.DEFAULT);
        final Parcel parcel = Parcel.obtain();
        // Copies the decoded bytes back into a pooled Parcel, reversing the marshall done in
        // acknowledAlert.
        parcel.unmarshall(bytes, 0, bytes.length);
        // Rewinds to the start, because unmarshalling leaves the read position at the end of the
        // data and the creator would otherwise read nothing.
        parcel.setDataPosition(0);
        // Reads fields in the order WeatherAlert.writeToParcel wrote them; a change to that layout
        // makes alerts stored earlier unreadable.
        final WeatherAlert alert = WeatherAlert.CREATOR.createFromParcel(parcel);
        // Returns the Parcel to the pool; the created alert must not depend on it afterwards.
        parcel.recycle();
        return alert;
    }

    /**
     * Acknowledges the alert that the status bar shows: the home place's latest received alert that
     * asks for a notification, the first of them since the alerts come latest received first.
     */
    public void acknowledAlert() {
        // Passes false as the second argument, where updateStatusBarNotification passes true;
        // without weather or a notifying alert, nothing is stored or broadcast.
        final WeatherInfo weatherInfo = mWeatherDataProvider.getWeatherInfoForLocation(
                mSettingsManager.getSettings(WSIAppLocationsSettings.class).getHomeLocation(), false);
        final List<WeatherAlert> shown = weatherInfo == null ? null : weatherInfo.getWeatherAlertsWithNotificationRequired();
        if (shown == null || shown.isEmpty()) {
            return;
        }
        final Parcel parcel = Parcel.obtain();
        // Only the first alert in the list is stored, which matches the one the status bar shows.
        shown.get(0).writeToParcel(parcel, 0);
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(getString(R.string.acknowledged_alert_key), Base64.encodeToString(parcel.marshall(), Base64.DEFAULT)).commit();
        parcel.recycle();
        // setPackage keeps the acknowledgement broadcast inside this application.
        sendBroadcast(new Intent(WSIAppUtilConstants.ACTION_NOTIFICATION_ACKNOWLEDGE_ALERT).setPackage(getPackageName()));
    }

    public PushNotificationManager getPushNotificationManager() {
        return mPushNotificationManager;
    }

    public SecurityGuardian getSecurity() {
        return mSecurity;
    }

    public WSIAppInitializationGuardian getInitGuardian() {
        return mInitGuardian;
    }

    public StationConfig getStationConfig() {
        return mInitGuardian.getStationConfig();
    }

    public synchronized void addWeatherAlertPushInfo(final WeatherAlertPushInfo pushInfo) {
        // A later push for the same alert id replaces the earlier info.
        mWeatherAlertPushInfos.put(pushInfo.getAlertId(), pushInfo);
    }

    /**
     * @return what the push for the alert said, or null
     */
    public synchronized WeatherAlertPushInfo getWeatherAlertPushInfo(final String alertId) {
        return mWeatherAlertPushInfos.get(alertId);
    }

    /**
     * @return the alert the status bar showed last, or null
     */
    public WeatherAlert getLastActiveAlert() {
        return mLastActiveAlert;
    }

    public void setLastActiveAlert(final WeatherAlert alert) {
        mLastActiveAlert = alert;
    }

    /**
     * Shows the home place's weather in the status bar when the user wants it there, asking for
     * it when none is held, and removes the notification otherwise.
     */
    public void updateStatusBarNotification() {
        // With the setting off, this removes the notification by its fixed id and skips asking for
        // weather.
        if (!mSettingsManager.getSettings(WSIAppNotificationSettings.class).useStatusBarNotification()) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(getStatusBarNotificationId());
            return;
        }
        final WeatherInfo weatherInfo = mWeatherDataProvider.getWeatherInfoForLocation(
                mSettingsManager.getSettings(WSIAppLocationsSettings.class).getHomeLocation(), true);
        // When no weather is held, nothing is broadcast and any notification already showing stays
        // as it was.
        if (weatherInfo != null) {
            // Receivers in this package that handle this action get the weather info as an extra
            // and refresh the notification from it.
            sendBroadcast(new Intent(WSIAppUtilConstants.WSI_APP_ACTION_UPDATE_EXTERNAL_COMPONENT).setPackage(getPackageName())
                    .putExtra(WSIAppUtilConstants.EXTRA_WEATHER_INFO, weatherInfo));
        }
    }

    public int getStatusBarNotificationId() {
        return STATUS_BAR_NOTIFICATION_ID;
    }

    /**
     * @return the status-bar icon showing the temperature, or the no-data icon
     */
    public int getStatusBarDegreeIconResId(final int temperature) {
        // Builds the drawable name from the temperature: 23 gives ic_stat_notify_degree_23 and -5
        // gives ic_stat_notify_degree_n5. NO_DATA_ICON_ID is passed as the fallback id.
        return ResourceUtils.getDrawableResourceId("ic_stat_notify_degree_" + (temperature < 0 ? "n" + -temperature : temperature),
                this, WSIAppUtilConstants.NO_DATA_ICON_ID);
    }

    public RemoteViews getStatusBarNotififcationTemperatureRemoteViews() {
        return new RemoteViews(getPackageName(), R.layout.status_bar_temperature_layout);
    }

    public RemoteViews getStatusBarNotificationInfoLineRemoteViews() {
        return new RemoteViews(getPackageName(), R.layout.status_bar_notification_info_line_layout);
    }

    /**
     * @return the activity that starts the application
     */
    public Class<? extends Activity> getLauncherActivityClass() {
        try {
            // Takes the class name from the component of the package's launch intent; asSubclass
            // throws ClassCastException when that class is not an Activity.
            return Class.forName(getPackageManager().getLaunchIntentForPackage(getPackageName()).getComponent().getClassName())
                    .asSubclass(Activity.class);
        } catch (final ClassNotFoundException e) {
            throw new IllegalStateException("The launcher activity is not in the application", e);
        }
    }

    /**
     * @return the activity that the status-bar notification opens to acknowledge what it shows
     */
    public Class<? extends Activity> getAcknowledgementActivityClass() {
        // The launcher activity also serves for acknowledgement.
        return getLauncherActivityClass();
    }

    public String getAppPackage() {
        return getPackageName();
    }
}
