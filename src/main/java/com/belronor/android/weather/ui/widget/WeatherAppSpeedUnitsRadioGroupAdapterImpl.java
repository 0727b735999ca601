/*
 * Supplies a radio group with the given speed units and their labels, and selects the unit
 * currently stored in the measurement unit settings. The list order sets the button order.
 */
package com.belronor.android.weather.ui.widget;

import android.content.Context;

import com.belronor.android.framework.app.ui.widget.WSIRadioGroup;
import com.belronor.android.framework.map.settings.measurementunits.SpeedUnit;
import com.belronor.android.framework.map.settings.measurementunits.WSIMapMeasurementUnitsSettings;

import java.util.List;

/**
 * The speed units of the settings screen, the current one selected.
 */
public class WeatherAppSpeedUnitsRadioGroupAdapterImpl implements WSIRadioGroup.Adapter<SpeedUnit> {

    private final WSIMapMeasurementUnitsSettings mSettings;
    private final List<SpeedUnit> mUnits;

    public WeatherAppSpeedUnitsRadioGroupAdapterImpl(final WSIMapMeasurementUnitsSettings settings, final Context context,
            final List<SpeedUnit> units) {
        mSettings = settings;
        mUnits = units;
    }

    @Override
    public int getCount() {
        return mUnits.size();
    }

    @Override
    public SpeedUnit getItem(final int position) {
        return mUnits.get(position);
    }

    @Override
    public String getLabel(final int position) {
        // The label comes from the unit itself, so no resources are read here.
        return mUnits.get(position).getLabel();
    }

    @Override
    public int getSelectedPosition() {
        // Returns -1 when the current unit is not in the list, so no button is selected.
        return mUnits.indexOf(mSettings.getCurrentSpeedUnits());
    }
}
