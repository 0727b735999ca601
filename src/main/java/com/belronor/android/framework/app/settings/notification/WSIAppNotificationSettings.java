/*
 * Declares the notification preferences as read/write pairs for the status bar, sound, LED and
 * vibration. It also gives read-only access to the alert mode and to the push-alert settings,
 * neither of which has a setter here.
 */
package com.belronor.android.framework.app.settings.notification;

import com.belronor.android.framework.app.settings.WSIAppSettings;

/**
 * The status-bar notification and push alert choices; they persist.
 */
public interface WSIAppNotificationSettings extends WSIAppSettings {

    boolean useStatusBarNotification();

    void setUseStatusBarNotification(boolean use);

    boolean useNotificationSounds();

    void setUseNotificationSound(boolean use);

    boolean useNotificationLedLights();

    void setUseNotificationLedLights(boolean use);

    boolean useNotificationVibro();

    void setUseNotificationVibro(boolean use);

    WeatherAlertNotificationMode getWeatherAlertNotificationMode();

    WSIAppPushAlertsSettings getPushAlerstSettings();
}
