package com.belronor.android.framework.app.notification;

/**
 * Keeps the home place registered for the push alerts that the user turned on.
 */
public interface PushNotificationManager {

    /**
     * Registers the home place for the enabled push types, or unregisters the device when none
     * is enabled; the work runs in PushNotificationIntentService.
     */
    void updatePushNotificationRegistration();
}
