/*
 * Receives the map's state so the screen around it can show the frame position, the display modes
 * and load failures, and can take part in showing callouts.
 */
package com.belronor.android.framework.map;

import android.view.View;

/**
 * Told by the map of what it shows, on the main thread.
 */
public interface WSIMapViewDelegate {

    /**
     * @param frameTime the frame's time in epoch milliseconds, 0 when there is none
     */
    void onActiveRasterLayerTilesFrameChanged(int frame, int framesCount, long frameTime);

    /**
     * Called on the first raster notice after a start and whenever the mode changes.
     */
    void onActiveRasterLayerDataDisplayModeChanged(WSIMapRasterLayerDataDisplayMode mode);

    void onActiveRasterLayerTimeDisplayModeChanged(WSIMapRasterLayerTimeDisplayMode mode);

    void onGeoOverlayUpdated(WSIMapGeoOverlay geoOverlay);

    void onGeoOverlayUpdateFailed(WSIMapGeoOverlay geoOverlay);

    /**
     * Called when a frame load fails; the frames shown before stay in place.
     */
    void onActiveRasterLayerTilesUpdateFailed();

    /**
     * @return whether the delegate showed the callout itself
     */
    boolean onShowGeoCalloutView(View geoCalloutView);

    void onDismissGeoCalloutView();
}
