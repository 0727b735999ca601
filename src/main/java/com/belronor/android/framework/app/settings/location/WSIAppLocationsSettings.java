package com.belronor.android.framework.app.settings.location;

import com.belronor.android.framework.app.settings.WSIAppSettings;

/**
 * The user's places.
 */
public interface WSIAppLocationsSettings extends WSIAppSettings {

    /**
     * @return the place the application shows, or null when there is none
     */
    Location getCurrentLocation();
}
