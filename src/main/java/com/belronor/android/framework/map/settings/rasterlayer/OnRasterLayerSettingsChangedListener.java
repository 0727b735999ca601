/*
 * Callback handed a RasterLayerSettings value, whose layer may be null, by the overlay settings.
 */
package com.belronor.android.framework.map.settings.rasterlayer;

/**
 * Told of the raster layer settings when it registers and after each change.
 */
public interface OnRasterLayerSettingsChangedListener {
    void onRasterLayerSettingsChanged(RasterLayerSettings settings);
}
