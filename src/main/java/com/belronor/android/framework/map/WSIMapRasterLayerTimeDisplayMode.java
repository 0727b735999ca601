/*
 * Mirrors the settings' time display mode; names must match for valueOf.
 */
package com.belronor.android.framework.map;

/**
 * Whether the map shows the raster layer's past or future frames.
 */
public enum WSIMapRasterLayerTimeDisplayMode {
    PAST, FUTURE
}
