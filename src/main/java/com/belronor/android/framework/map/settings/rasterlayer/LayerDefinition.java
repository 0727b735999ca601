/*
 * Wraps the configuration id of a raster layer; a Layer keeps one as its definition, apart from
 * the server's LayerID.
 */
package com.belronor.android.framework.map.settings.rasterlayer;

/**
 * The configured definition of a raster layer; its id keys the layers, "NONE" being no layer.
 */
public class LayerDefinition {

    private final String mId;

    public LayerDefinition(final String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }
}
