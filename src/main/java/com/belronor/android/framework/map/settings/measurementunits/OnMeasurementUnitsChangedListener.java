/*
 * Has one callback per kind of unit, so a listener hears only which unit changed and its new
 * value.
 */
package com.belronor.android.framework.map.settings.measurementunits;

/**
 * Told when the user changes a unit.
 */
public interface OnMeasurementUnitsChangedListener {
    void onSpeedUnitChanged(SpeedUnit unit);

    void onTemperatureUnitChanged(TemperatureUnit unit);

    void onDistanceUnitChanged(DistanceUnit unit);

    void onHeightUnitChanged(HeightUnit unit);

    void onPressureUnitChanged(PressureUnit unit);
}
