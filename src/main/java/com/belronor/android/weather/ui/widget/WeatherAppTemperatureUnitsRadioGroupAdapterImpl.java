/*
 * Supplies a radio group with the given temperature units and selects the unit currently stored in
 * the measurement unit settings. Labels are built from the constant names rather than resources,
 * and the list order sets the button order.
 */
package com.belronor.android.weather.ui.widget;

import android.content.Context;

import com.belronor.android.framework.app.ui.widget.WSIRadioGroup;
import com.belronor.android.framework.map.settings.measurementunits.TemperatureUnit;
import com.belronor.android.framework.map.settings.measurementunits.WSIMapMeasurementUnitsSettings;

import java.util.List;

/**
 * The temperature units of the settings screen, the current one selected.
 */
public class WeatherAppTemperatureUnitsRadioGroupAdapterImpl implements WSIRadioGroup.Adapter<TemperatureUnit> {

    private final WSIMapMeasurementUnitsSettings mSettings;
    private final List<TemperatureUnit> mUnits;

    public WeatherAppTemperatureUnitsRadioGroupAdapterImpl(final WSIMapMeasurementUnitsSettings settings, final Context context,
            final List<TemperatureUnit> units) {
        mSettings = settings;
        mUnits = units;
    }

    @Override
    public int getCount() {
        return mUnits.size();
    }

    @Override
    public TemperatureUnit getItem(final int position) {
        return mUnits.get(position);
    }

    @Override
    public String getLabel(final int position) {
        // A degree sign followed by the enum constant's name; a constant named F would show as
        // "°F". Renaming a constant changes its label.
        return "\u00B0" + mUnits.get(position).name();
    }

    @Override
    public int getSelectedPosition() {
        // Returns -1 when the current unit is not in the list, so no button is selected.
        return mUnits.indexOf(mSettings.getCurrentTemperatureUnits());
    }
}
