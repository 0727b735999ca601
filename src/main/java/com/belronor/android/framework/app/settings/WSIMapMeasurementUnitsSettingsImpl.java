/*
 * Keeps the user's temperature and speed units as enum constant names in the shared preferences.
 * Each setter commits the name and then calls the matching callback on every registered listener
 * with the new unit.
 */
package com.belronor.android.framework.app.settings;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.map.AbstractWSIAppSettingsImpl;
import com.belronor.android.framework.map.settings.measurementunits.OnMeasurementUnitsChangedListener;
import com.belronor.android.framework.map.settings.measurementunits.SpeedUnit;
import com.belronor.android.framework.map.settings.measurementunits.TemperatureUnit;
import com.belronor.android.framework.map.settings.measurementunits.WSIMapMeasurementUnitsSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Default implementation of {@link WSIMapMeasurementUnitsSettings}, kept in the preferences;
 * Fahrenheit and miles per hour until the user chooses. A change is told to the listeners.
 */
class WSIMapMeasurementUnitsSettingsImpl extends AbstractWSIAppSettingsImpl implements WSIMapMeasurementUnitsSettings {

    private static final String KEY_TEMPERATURE_UNITS = "temperature_units";
    private static final String KEY_SPEED_UNITS = "speed_units";

    private final List<OnMeasurementUnitsChangedListener> mListeners = new ArrayList<OnMeasurementUnitsChangedListener>();

    WSIMapMeasurementUnitsSettingsImpl(final WSIApp wsiApp, final WSIAppSettingsManager settingsManager) {
        super(wsiApp, settingsManager);
    }

    @Override
    public TemperatureUnit getCurrentTemperatureUnits() {
        // valueOf throws IllegalArgumentException if the stored string is not a TemperatureUnit
        // constant name, so only names written by the setter belong under this key.
        return TemperatureUnit.valueOf(mPrefsRef.get().getString(KEY_TEMPERATURE_UNITS, TemperatureUnit.F.name()));
    }

    @Override
    public void setCurrentTemperatureUnits(final TemperatureUnit unit) {
        mPrefsRef.get().edit().putString(KEY_TEMPERATURE_UNITS, unit.name()).commit();
        // A copy is iterated so listeners can unregister themselves from inside the callback.
        // Listeners are told even when the unit did not change.
        for (final OnMeasurementUnitsChangedListener listener : new ArrayList<OnMeasurementUnitsChangedListener>(mListeners)) {
            listener.onTemperatureUnitChanged(unit);
        }
    }

    @Override
    public SpeedUnit getCurrentSpeedUnits() {
        // Same lookup as for temperature: a stored name such as MPH maps back through
        // SpeedUnit.valueOf.
        return SpeedUnit.valueOf(mPrefsRef.get().getString(KEY_SPEED_UNITS, SpeedUnit.MPH.name()));
    }

    @Override
    public void setCurrentSpeedUnits(final SpeedUnit unit) {
        mPrefsRef.get().edit().putString(KEY_SPEED_UNITS, unit.name()).commit();
        for (final OnMeasurementUnitsChangedListener listener : new ArrayList<OnMeasurementUnitsChangedListener>(mListeners)) {
            listener.onSpeedUnitChanged(unit);
        }
    }

    @Override
    public void addOnMeasurementUnitsChangedListener(final OnMeasurementUnitsChangedListener listener) {
        // Duplicates are kept, so a listener added twice is told twice; remove takes out one
        // occurrence.
        mListeners.add(listener);
    }

    @Override
    public void removeOnMeasurementUnitsChangedListener(final OnMeasurementUnitsChangedListener listener) {
        mListeners.remove(listener);
    }
}
