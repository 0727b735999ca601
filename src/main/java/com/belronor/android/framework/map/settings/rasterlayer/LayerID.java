/*
 * Wraps the server's name for a layer; a Layer keeps it beside its LayerDefinition, and it is null
 * when the server does not know the layer.
 */
package com.belronor.android.framework.map.settings.rasterlayer;

/**
 * The identifier under which the map server knows a raster layer.
 */
public class LayerID {

    private final String mLayerIdentifier;

    public LayerID(final String layerIdentifier) {
        mLayerIdentifier = layerIdentifier;
    }

    public String getLayerIdentifier() {
        return mLayerIdentifier;
    }
}
