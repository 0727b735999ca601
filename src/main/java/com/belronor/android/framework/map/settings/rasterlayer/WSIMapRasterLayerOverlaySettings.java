/*
 * Stores the chosen layer, transparency, data and time modes and radar grid. It splits the
 * configured layers into those the server can show, keyed by id, and those it cannot. Each change
 * is reported to registered listeners as a RasterLayerSettings value.
 */
package com.belronor.android.framework.map.settings.rasterlayer;

import com.belronor.android.framework.app.settings.WSIAppSettings;

import java.util.Collection;
import java.util.Map;

/**
 * The configured raster layers and the user's choices about them, which persist.
 */
public interface WSIMapRasterLayerOverlaySettings extends WSIAppSettings {

    /**
     * @return the layers that can be shown, by id, in the configuration's order
     */
    Map<String, Layer> getMapLayers();

    /**
     * @return the configured layers that the map server does not know, which cannot be shown
     */
    Collection<Layer> getUnidentifiableMapLayers();

    boolean isLayerIdentifiable(Layer layer);

    /**
     * @return the address of the map server's frame times
     */
    String getFramesUrl();

    /**
     * May return null, since RasterLayerSettings allows for no current layer.
     */
    Layer getCurrentMapLayer();

    /**
     * The same as {@link #getCurrentMapLayer()}.
     */
    Layer getCurrentLayer();

    void setCurrentMapLayer(Layer layer);

    int getCurrentLayerTransparency();

    void setCurrentLayerTransparency(int transparency);

    void setCurrentLayerDataDisplayMode(LayerDataDisplayMode mode);

    LayerTimeDisplayMode getCurrentLayerTimeDisplayMode();

    void setCurrentLayerTimeDisplayMode(LayerTimeDisplayMode mode);

    void setCurrentSweepingRadarGrid(SweepingRadarGrid grid);

    /**
     * Registers the listener and tells it the current settings at once.
     */
    void addOnRasterLayerSettingsChangedListener(OnRasterLayerSettingsChangedListener listener);

    /**
     * Pairs with addOnRasterLayerSettingsChangedListener, so a listener whose owner has gone is no
     * longer told of changes.
     */
    void removeOnRasterLayerSettingsChangedListener(OnRasterLayerSettingsChangedListener listener);
}
