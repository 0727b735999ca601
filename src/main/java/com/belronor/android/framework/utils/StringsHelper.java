/*
 * Builds display strings for temperature and speed in the user's chosen units, taking both
 * temperature readings from the caller.
 */
package com.belronor.android.framework.utils;

import android.content.res.Resources;

import com.belronor.android.framework.map.settings.measurementunits.SpeedUnit;
import com.belronor.android.framework.map.settings.measurementunits.TemperatureUnit;
import com.belronor.android.framework.map.settings.measurementunits.WSIMapMeasurementUnitsSettings;

/**
 * Formats values in the units the user chose.
 */
public class StringsHelper {

    private static final String DEGREE_SIGN = "\u00B0";

    /**
     * @param unit the unit to show, or null for the user's
     * @return e.g. "72°"
     */
    public static String getTemperatureString(final Resources res, final int tempF, final int tempC,
            final boolean withDegreeSign, final TemperatureUnit unit, final WSIMapMeasurementUnitsSettings settings) {
        final TemperatureUnit shown = unit != null ? unit : settings.getCurrentTemperatureUnits();
        // Only the choice is made here: any unit other than C shows the Fahrenheit value, e.g.
        // tempF 72, tempC 22 and unit C give "22°".
        return (shown == TemperatureUnit.C ? tempC : tempF) + (withDegreeSign ? DEGREE_SIGN : "");
    }

    /**
     * @return e.g. "16 km/h"
     */
    public static String getSpeedString(final Resources res, final int speedMph, final boolean withUnits,
            final WSIMapMeasurementUnitsSettings settings) {
        final SpeedUnit unit = settings.getCurrentSpeedUnits();
        // The number is whatever fromMph gives, turned into text by concatenation; the label
        // follows a space only when asked.
        return unit.fromMph(speedMph) + (withUnits ? " " + unit.getLabel() : "");
    }
}
