/*
 * Adds to the common settings contract one yes-or-no query that callers check before showing
 * advertising.
 */
package com.belronor.android.framework.app.settings.advertising;

import com.belronor.android.framework.app.settings.WSIAppSettings;

/**
 * Whether the application shows advertising.
 */
public interface WSIAppAdvertisingSettings extends WSIAppSettings {

    boolean shouldDisplayAdvertising();
}
