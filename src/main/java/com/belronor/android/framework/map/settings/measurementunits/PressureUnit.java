/*
 * Lists the two pressure units the settings can hold.
 */
package com.belronor.android.framework.map.settings.measurementunits;

/**
 * The units of pressures.
 */
public enum PressureUnit {
    INHG, MB
}
