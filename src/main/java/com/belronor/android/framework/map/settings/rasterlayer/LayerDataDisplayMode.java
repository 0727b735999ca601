/*
 * Set through the overlay settings and reported back in each RasterLayerSettings value.
 */
package com.belronor.android.framework.map.settings.rasterlayer;

/**
 * Whether the raster layer loops through its frames or shows the latest one.
 */
public enum LayerDataDisplayMode {
    LOOPING, STATIC
}
