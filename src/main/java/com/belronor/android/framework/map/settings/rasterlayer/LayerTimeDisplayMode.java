/*
 * Picks past or forecast frames and tests a layer for them.
 */
package com.belronor.android.framework.map.settings.rasterlayer;

/**
 * Whether the raster layer shows its observed (past) or its forecast (future) frames.
 */
public enum LayerTimeDisplayMode {
    PAST, FUTURE;

    /**
     * @return whether the layer has frames of this time, PAST being always there
     */
    public boolean supported(final Layer layer, final WSIMapRasterLayerOverlaySettings settings) {
        // PAST holds even for a null layer; FUTURE needs a non-null layer whose isFutureSupported
        // is true.
        return this == PAST || (layer != null && layer.isFutureSupported());
    }
}
