/*
 * Converts speeds given in mph for display and labels them.
 */
package com.belronor.android.framework.map.settings.measurementunits;

/**
 * Units in which speeds show, with their factor from miles per hour and their label.
 */
public enum SpeedUnit {
    MPH(1.0, "mph"), KPH(1.609344, "km/h");

    private final double mFactorFromMph;
    private final String mLabel;

    private SpeedUnit(final double factorFromMph, final String label) {
        mFactorFromMph = factorFromMph;
        mLabel = label;
    }

    public int fromMph(final double speedMph) {
        // Rounds to the nearest whole number: 60 mph in KPH is 96.56, which shows as 97.
        return (int) Math.round(speedMph * mFactorFromMph);
    }

    public String getLabel() {
        return mLabel;
    }
}
