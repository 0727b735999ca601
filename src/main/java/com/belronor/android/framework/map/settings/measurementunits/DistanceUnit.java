/*
 * Lists the two distance units the settings can hold.
 */
package com.belronor.android.framework.map.settings.measurementunits;

/**
 * The units of distances.
 */
public enum DistanceUnit {
    MI, KM
}
