/*
 * Lists the two temperature units the settings can hold.
 */
package com.belronor.android.framework.map.settings.measurementunits;

/**
 * Units in which temperatures show.
 */
public enum TemperatureUnit {
    F, C
}
