/*
 * Extends the settings contract with the list of stations the application can be set up for and
 * the sign-in requirement.
 */
package com.belronor.android.framework.app.settings.initialization;

import com.belronor.android.framework.app.StationConfig;
import com.belronor.android.framework.app.settings.WSIAppSettings;

import java.util.List;

/**
 * The stations the application can be configured for, and whether it asks for a sign-in.
 */
public interface WSIAppInitializationSettings extends WSIAppSettings {

    /**
     * Each StationConfig is one station the application can be configured for.
     */
    List<StationConfig> getStations();

    boolean requiresAuthentication();

    /**
     * @return the user name of the demonstration sign-in
     */
    String getUserName();
}
