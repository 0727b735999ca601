/*
 * Bundles the current layer and its two display modes into one value passed to
 * OnRasterLayerSettingsChangedListener; the fields are final, but the Layer is held by reference,
 * not copied.
 */
package com.belronor.android.framework.map.settings.rasterlayer;

/**
 * The raster layer settings at one moment: the current layer, or null, and its display modes.
 */
public class RasterLayerSettings {

    private final Layer mRasterLayer;
    private final LayerDataDisplayMode mDataDisplayMode;
    private final LayerTimeDisplayMode mTimeDisplayMode;

    public RasterLayerSettings(final Layer rasterLayer, final LayerDataDisplayMode dataDisplayMode,
            final LayerTimeDisplayMode timeDisplayMode) {
        mRasterLayer = rasterLayer;
        mDataDisplayMode = dataDisplayMode;
        mTimeDisplayMode = timeDisplayMode;
    }

    public Layer getRasterLayer() {
        return mRasterLayer;
    }

    public LayerDataDisplayMode getDataDisplayMode() {
        return mDataDisplayMode;
    }

    public LayerTimeDisplayMode getTimeDisplayMode() {
        return mTimeDisplayMode;
    }

    @Override
    public String toString() {
        // A null layer prints as "null"; otherwise only the layer's name is shown, e.g.
        // RasterLayerSettings[Radar, LOOPING, PAST].
        return "RasterLayerSettings[" + (mRasterLayer == null ? null : mRasterLayer.getName()) + ", " + mDataDisplayMode
                + ", " + mTimeDisplayMode + "]";
    }
}
