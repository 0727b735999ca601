/*
 * A two-valued choice, read through getWeatherAlertNotificationMode.
 */
package com.belronor.android.framework.app.settings.notification;

/**
 * Which alerts the status-bar notification shows: all, or only the critical ones.
 */
public enum WeatherAlertNotificationMode {
    ALL, CRITICAL
}
