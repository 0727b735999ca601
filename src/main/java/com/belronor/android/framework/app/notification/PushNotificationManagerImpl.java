/*
 * Registers and unregisters the device with the configured push server, and reacts to incoming
 * pushes. updatePushNotificationRegistration only starts PushNotificationIntentService with a
 * register or unregister action. The service's worker thread then calls the blocking methods,
 * which POST form data to the server URL with /register or /unregister appended. Incoming pushes
 * are filtered by the enabled types: lightning and precipitation pushes go out as package-local
 * broadcasts, and any other type refreshes the home place's weather.
 */
package com.belronor.android.framework.app.notification;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.location.Location;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.framework.app.settings.notification.PushNotificationType;
import com.belronor.android.framework.app.settings.notification.WSIAppNotificationSettings;
import com.belronor.android.framework.app.settings.notification.WSIAppPushAlertsSettings;
import com.belronor.android.framework.exception.ConnectionException;
import com.belronor.android.framework.exception.XmlParseException;
import com.belronor.android.framework.utils.ServerConnectivityUtils;
import com.belronor.android.framework.utils.WSIAppUtilConstants;

import org.xml.sax.helpers.DefaultHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Registers this device and its home place with the push server that the configuration names,
 * for the push types the user turned on, and hands the pushes it receives to the status bar.
 */
public class PushNotificationManagerImpl implements PushNotificationManager {

    private static final String TAG = PushNotificationManagerImpl.class.getSimpleName();
    /**
     * Preference key for the per-install device id that the server uses to tell devices apart.
     */
    private static final String KEY_DEVICE_ID = "push_device_id";

    private final WSIApp mWsiApp;

    public PushNotificationManagerImpl(final WSIApp wsiApp) {
        mWsiApp = wsiApp;
    }

    private WSIAppPushAlertsSettings getPushAlertsSettings() {
        return mWsiApp.getSettingsManager().getSettings(WSIAppNotificationSettings.class).getPushAlerstSettings();
    }

    @Override
    public void updatePushNotificationRegistration() {
        boolean anyEnabled = false;
        // ORs the enabled flag over every type, so one enabled type is enough to register.
        for (final PushNotificationType type : PushNotificationType.values()) {
            anyEnabled |= getPushAlertsSettings().isPushAlertsTypeEnabled(type);
        }
        // The choice is made here but the network work happens in the service, keeping the
        // caller's thread free.
        mWsiApp.startService(new Intent(mWsiApp, PushNotificationIntentService.class).setAction(anyEnabled
                ? PushNotificationIntentService.INTENT_REGISTER_LOCATION_FOR_PUSH_NOTIFICATION
                : PushNotificationIntentService.INTENT_UNREGISTER_FROM_PUSH_NOTIFICATION));
    }

    /**
     * Blocks on the push server: it runs on the service's worker thread.
     */
    void doRegisterLocationForPushNotification() {
        final Location home = mWsiApp.getSettingsManager().getSettings(WSIAppLocationsSettings.class).getHomeLocation();
        // With no home place there is nothing to register, and no request is sent.
        if (home == null) {
            return;
        }
        final StringBuilder types = new StringBuilder();
        for (final PushNotificationType type : PushNotificationType.values()) {
            if (getPushAlertsSettings().isPushAlertsTypeEnabled(type)) {
                // Joins the ids of the enabled types with commas and no leading comma: enabled
                // types with ids x and y give "x,y".
                types.append(types.length() == 0 ? "" : ",").append(type.getStringId());
            }
        }
        final Map<String, String> form = new HashMap<String, String>();
        // The same stored device id goes into register and unregister requests, so the server can
        // match them.
        form.put("device", getDeviceId());
        form.put("locAlias", home.getId());
        form.put("lat", String.valueOf(home.getGeoPoint().latitude));
        form.put("lon", String.valueOf(home.getGeoPoint().longitude));
        form.put("types", types.toString());
        post("/register", form);
    }

    /**
     * Blocks on the push server: it runs on the service's worker thread.
     */
    void doUnregisterFromPushNotification() {
        final Map<String, String> form = new HashMap<String, String>();
        form.put("device", getDeviceId());
        post("/unregister", form);
    }

    /**
     * Shows a lightning or precipitation push in the status bar; a weather alert push fetches the
     * home place's weather again, whose alerts the status bar then shows. Types the user turned
     * off are dropped.
     */
    void onPushNotificationReceived(final Intent pushIntent, final PushNotificationType type) {
        // Drops pushes of any type the user has since turned off, even though the server sent
        // them.
        if (!getPushAlertsSettings().isPushAlertsTypeEnabled(type)) {
            return;
        }
        switch (type) {
        case LIGHTNING:
            sendStatusBarBroadcast(WSIAppUtilConstants.WSI_APP_ACTION_UPDATE_STATUS_BAR_WITH_LIGHTNING_PUSH_NOTIFICATION, pushIntent);
            break;
        case PRECIPITATION:
            sendStatusBarBroadcast(WSIAppUtilConstants.WSI_APP_ACTION_UPDATE_STATUS_BAR_WITH_PRECIPITATION_PUSH_NOTIFICATION, pushIntent);
            break;
        // Every type other than LIGHTNING and PRECIPITATION lands here: the home place's weather
        // is fetched again instead of the push being shown directly.
        default:
            mWsiApp.getWeatherDataProvider().updateWeatherInfoForLocation(
                    mWsiApp.getSettingsManager().getSettings(WSIAppLocationsSettings.class).getHomeLocation());
            break;
        }
    }

    private void sendStatusBarBroadcast(final String action, final Intent pushIntent) {
        // The original push intent travels along as an extra; setPackage keeps the broadcast
        // inside this app.
        mWsiApp.sendBroadcast(new Intent(action).setPackage(mWsiApp.getPackageName())
                .putExtra(WSIAppUtilConstants.EXTRA_INTENT_OBJECT, pushIntent));
    }

    private String getDeviceId() {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mWsiApp);
        // Creates a random UUID on the first call and commits it, so every later call returns the
        // same id.
        if (!preferences.contains(KEY_DEVICE_ID)) {
            preferences.edit().putString(KEY_DEVICE_ID, UUID.randomUUID().toString()).commit();
        }
        return preferences.getString(KEY_DEVICE_ID, null);
    }

    private void post(final String path, final Map<String, String> form) {
        try {
            // The path is concatenated straight onto the configured server URL. The empty
            // DefaultHandler discards the reply's content, so only failures to connect or parse
            // show up.
            ServerConnectivityUtils.executeHTTPPostAndParseXML(getPushAlertsSettings().getPushServerUrl() + path, form,
                    new DefaultHandler());
        } catch (final ConnectionException e) {
            // Failures are only logged: the caller is not told, and nothing here retries.
            Log.w(TAG, "Push server not reached", e);
        } catch (final XmlParseException e) {
            Log.w(TAG, "Push server answer not understood", e);
        }
    }
}
