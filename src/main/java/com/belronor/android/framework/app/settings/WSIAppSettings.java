package com.belronor.android.framework.app.settings;

/**
 * Marker of the settings interfaces that {@link WSIAppSettingsManager#getSettings(Class)} serves.
 */
public interface WSIAppSettings {
}
