/*
 * Receives push broadcasts and drops those tied to a location other than the home location. For
 * the rest, it records on the application any weather alert info they carry, then hands typed
 * pushes to the push notification manager. The message type, location alias and text are read from
 * the extras named by the key constants, and the type string is mapped to a PushNotificationType.
 * A null type skips only the final hand-off, not the alert storage.
 */
package com.belronor.android.framework.app.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.AppConfigInfo;
import com.belronor.android.framework.app.settings.location.Location;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.framework.app.settings.notification.PushNotificationType;
import com.belronor.android.framework.app.weather.WeatherAlertPushInfo;

import java.util.Set;

/**
 * Handles the receiver performed broadcasts for push notification.
 */
public class PushNotificationReceiver extends BroadcastReceiver {

    private static final String TAG = PushNotificationReceiver.class.getSimpleName();

    private static final String KEY_MSG_TXT = "msg";
    private static final String KEY_LOCATION_ALIAS = "locAlias";
    private static final String KEY_MSG_TYPE = "typ"; //message type

    @Override
    public void onReceive(Context context, Intent intent) {
        final PushNotificationType type = PushNotificationType.fromStringId(intent.getStringExtra(KEY_MSG_TYPE));
        final String locationId = intent.getStringExtra(KEY_LOCATION_ALIAS);

        if (AppConfigInfo.DEBUG) {
            Log.d(TAG, "onReceive :: intent = " + intent +
                    "; type = " + type + "; message = [" + intent.getStringExtra(KEY_MSG_TXT) + "; location id = " +
                    locationId + "]");
        }

        final WSIApp wsiApp = (WSIApp) context.getApplicationContext();
        WSIAppLocationsSettings locationSettings =
                wsiApp.getSettingsManager().getSettings(WSIAppLocationsSettings.class);
        Location homeLocation = locationSettings.getHomeLocation();

        // A push is dropped when it names a location and that location is not the home one, or
        // when there is no home location. Example: locationId "A" with home "B" returns here,
        // while an empty or null locationId always continues, even with no home location.
        if ((homeLocation == null || !homeLocation.getId().equals(locationId)) &&
                !TextUtils.isEmpty(locationId)) {
            //we should process only push's for home location or location not defined
            return;
        }

        //save push info, if presented in the received intent
        final Set<WeatherAlertPushInfo> weatherAlertPushInfos =
                WeatherAlertPushInfo.fromPushIntent(context, intent);

        // fromPushIntent may give null, in which case nothing is stored.
        if (weatherAlertPushInfos != null) {
            for (WeatherAlertPushInfo alertPushInfo : weatherAlertPushInfos) {
                wsiApp.addWeatherAlertPushInfo(alertPushInfo);
            }
        }

        final PushNotificationManager pushNotificationManager = wsiApp.getPushNotificationManager();

        // Untyped pushes have already had their alert info saved above; only the manager callback
        // is skipped. The cast needs the manager to be a PushNotificationManagerImpl.
        if (type != null) {
            ((PushNotificationManagerImpl)pushNotificationManager).onPushNotificationReceived(intent, type);
        }
    }

}
