/*
 * Holds a category's server identifier and display name. WSIMap puts the identifier in the items
 * request and uses it as the key of the loaded overlay.
 */
package com.belronor.android.framework.map.settings.geodata;

/**
 * A category of a geo overlay; its identifier names the data that the map server gives for it.
 */
public class GeoOverlayCategory {

    private final String mOverlayIdentifier;
    private final String mName;

    public GeoOverlayCategory(final String overlayIdentifier, final String name) {
        mOverlayIdentifier = overlayIdentifier;
        mName = name;
    }

    public String getOverlayIdentifier() {
        return mOverlayIdentifier;
    }

    public String getName() {
        return mName;
    }
}
