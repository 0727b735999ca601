/*
 * Extends the common settings contract with one accessor that returns the analytics provider's
 * parameters as a ConfigParameters object.
 */
package com.belronor.android.framework.app.settings.analytics;

import com.belronor.android.framework.app.settings.WSIAppSettings;
import com.belronor.android.framework.map.settings.ConfigParameters;

/**
 * The parameters of the analytics provider.
 */
public interface WSIAppAnalyticsSettings extends WSIAppSettings {

    ConfigParameters getAnalyticsParameters();
}
