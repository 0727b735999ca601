/*
 * Separates two things for each PushNotificationType: whether the configuration supports it and
 * whether the user enabled it. It also names the server where push registrations go.
 */
package com.belronor.android.framework.app.settings.notification;

/**
 * The push alerts the configuration offers and the user turned on.
 */
public interface WSIAppPushAlertsSettings {

    boolean isPushAlertsTypeSupported(PushNotificationType type);

    boolean isPushAlertsTypeEnabled(PushNotificationType type);

    /**
     * Keeps the choice and registers the home place for the enabled types, or unregisters it when
     * none is left.
     */
    void setPushAlertsTypeEnable(PushNotificationType type, boolean enabled);

    /**
     * @return the address of the push registration server
     */
    String getPushServerUrl();
}
