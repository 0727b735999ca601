/*
 * Answers, by feature name, whether the loaded configuration turns a feature on; it is one kind of
 * app settings.
 */
package com.belronor.android.framework.map.settings.features;

import com.belronor.android.framework.app.settings.WSIAppSettings;

/**
 * The features that the configuration turns on.
 */
public interface WSIMapFeaturesSettings extends WSIAppSettings {

    boolean isFeatureEnabled(String featureName);
}
