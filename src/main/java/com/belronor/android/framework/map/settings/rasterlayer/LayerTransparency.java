/*
 * Mutable holder of one transparency value, shared by reference, so setTransparencyValue changes
 * the value for every holder, such as the Layer that returns it.
 */
package com.belronor.android.framework.map.settings.rasterlayer;

/**
 * How transparent a raster layer is drawn, from 0 (opaque) to 100.
 */
public class LayerTransparency {

    private int mTransparencyValue;

    public LayerTransparency(final int transparencyValue) {
        mTransparencyValue = transparencyValue;
    }

    public int getTransparencyValue() {
        return mTransparencyValue;
    }

    public void setTransparencyValue(final int transparencyValue) {
        mTransparencyValue = transparencyValue;
    }
}
