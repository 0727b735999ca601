/*
 * Holds one configured raster layer as read-only data, except for its shared transparency object,
 * and works out from it whether a legend shows and which legend drawable fits the user's units.
 * LayerTimeDisplayMode reads isFutureSupported to decide whether forecast frames can be chosen.
 * RasterLayerSettings carries a Layer, or null, to the listeners of the overlay settings.
 */
package com.belronor.android.framework.map.settings.rasterlayer;

import com.belronor.android.framework.map.settings.measurementunits.WSIMapMeasurementUnitsSettings;

import java.util.Locale;

/**
 * A configured raster layer.
 */
public class Layer {

    /**
     * The units that a legend follows.
     */
    public enum LegendUnit {
        NONE, TEMPERATURE, SPEED
    }

    private final LayerDefinition mLayerDefinition;
    private final LayerID mLayerID;
    private final String mName;
    private final String mWarningText;
    private final int mLogoNameResource;
    /**
     * getTransparency returns this same LayerTransparency instance, and its value can be set, so a
     * change made through the getter is what every later reader of this layer sees.
     */
    private final LayerTransparency mTransparency;
    private final boolean mShowLoop;
    private final boolean mFutureSupported;
    /**
     * A null here is what makes isShowLegend return false.
     */
    private final String mLegendImageName;
    /**
     * Chooses the suffix that getLegendImageName appends; NONE, like any constant without its own
     * case, leaves the name unchanged.
     */
    private final LegendUnit mLegendUnit;

    /**
     * @param layerID null when the map server does not know the layer
     * @param logoNameResource the logo's drawable, or -1
     * @param legendImageName null when the layer has no legend
     */
    public Layer(final LayerDefinition layerDefinition, final LayerID layerID, final String name, final String warningText,
            final int logoNameResource, final LayerTransparency transparency, final boolean showLoop,
            final boolean futureSupported, final String legendImageName, final LegendUnit legendUnit) {
        mLayerDefinition = layerDefinition;
        mLayerID = layerID;
        mName = name;
        mWarningText = warningText;
        mLogoNameResource = logoNameResource;
        mTransparency = transparency;
        mShowLoop = showLoop;
        mFutureSupported = futureSupported;
        mLegendImageName = legendImageName;
        mLegendUnit = legendUnit;
    }

    public LayerDefinition getLayerDefinition() {
        return mLayerDefinition;
    }

    public LayerID getLayerID() {
        return mLayerID;
    }

    public String getName() {
        return mName;
    }

    public String getWarningText() {
        return mWarningText;
    }

    public int getLogoNameResource() {
        return mLogoNameResource;
    }

    /**
     * @return the transparency that the user chose, or else the configured one
     */
    public LayerTransparency getTransparency() {
        return mTransparency;
    }

    public boolean isShowLoop() {
        return mShowLoop;
    }

    public boolean isFutureSupported() {
        return mFutureSupported;
    }

    public boolean isShowLegend() {
        return mLegendImageName != null;
    }

    /**
     * @return the legend's drawable name, with the unit the legend is drawn in appended, e.g.
     *         legendstemp_c, or null
     */
    public String getLegendImageName(final WSIMapMeasurementUnitsSettings units) {
        // The unit's enum constant name is lower-cased with Locale.US, so the suffix does not
        // change with the device's language, and neither does the drawable name looked up from it.
        switch (mLegendUnit) {
        case TEMPERATURE:
            return mLegendImageName + "_" + units.getCurrentTemperatureUnits().name().toLowerCase(Locale.US);
        case SPEED:
            return mLegendImageName + "_" + units.getCurrentSpeedUnits().name().toLowerCase(Locale.US);
        default:
            return mLegendImageName;
        }
    }
}
