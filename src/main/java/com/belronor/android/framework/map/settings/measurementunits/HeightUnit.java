/*
 * Lists the two height units the settings can hold.
 */
package com.belronor.android.framework.map.settings.measurementunits;

/**
 * The units of heights.
 */
public enum HeightUnit {
    FT, M
}
