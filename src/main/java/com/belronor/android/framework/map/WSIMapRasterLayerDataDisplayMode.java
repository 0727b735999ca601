/*
 * Mirrors the settings' data display mode; names must match for valueOf.
 */
package com.belronor.android.framework.map;

/**
 * Whether the map loops through the raster layer's frames or shows the latest one.
 */
public enum WSIMapRasterLayerDataDisplayMode {
    LOOPING, STATIC
}
