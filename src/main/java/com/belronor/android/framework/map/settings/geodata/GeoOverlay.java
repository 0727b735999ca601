/*
 * Holds one configured geo overlay, set once at construction: its identifier, its display name and
 * the categories the user can pick from.
 */
package com.belronor.android.framework.map.settings.geodata;

import java.util.List;

/**
 * A configured geo overlay: items drawn over the map, in one of its categories.
 */
public class GeoOverlay {

    private final String mIdentifier;
    private final String mName;
    /**
     * The list is kept as given, not copied, so later changes to it show through.
     */
    private final List<GeoOverlayCategory> mCategories;

    public GeoOverlay(final String identifier, final String name, final List<GeoOverlayCategory> categories) {
        mIdentifier = identifier;
        mName = name;
        mCategories = categories;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public String getName() {
        return mName;
    }

    public List<GeoOverlayCategory> getCategories() {
        return mCategories;
    }
}
