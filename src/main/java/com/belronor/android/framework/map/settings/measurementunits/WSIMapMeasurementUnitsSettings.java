/*
 * Lets the chosen temperature and speed units be read and set, and lets listeners register for
 * unit changes. Only these two units have getters and setters here.
 */
package com.belronor.android.framework.map.settings.measurementunits;

import com.belronor.android.framework.app.settings.WSIAppSettings;

/**
 * The units the user chose; the choice persists.
 */
public interface WSIMapMeasurementUnitsSettings extends WSIAppSettings {

    TemperatureUnit getCurrentTemperatureUnits();

    void setCurrentTemperatureUnits(TemperatureUnit unit);

    SpeedUnit getCurrentSpeedUnits();

    void setCurrentSpeedUnits(SpeedUnit unit);

    void addOnMeasurementUnitsChangedListener(OnMeasurementUnitsChangedListener listener);

    void removeOnMeasurementUnitsChangedListener(OnMeasurementUnitsChangedListener listener);
}
