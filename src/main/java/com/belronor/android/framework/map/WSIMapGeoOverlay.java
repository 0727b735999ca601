/*
 * Holds the points loaded for one geo overlay category. The loader adds to the live list that
 * getItems returns, and the category identifier serves as the key.
 */
package com.belronor.android.framework.map;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of an enabled geo overlay's category, as the map server gave them.
 */
public class WSIMapGeoOverlay {

    private final String mOverlayIdentifier;
    private final List<LatLng> mItems = new ArrayList<LatLng>();

    public WSIMapGeoOverlay(final String overlayIdentifier) {
        mOverlayIdentifier = overlayIdentifier;
    }

    public String getOverlayIdentifier() {
        return mOverlayIdentifier;
    }

    public List<LatLng> getItems() {
        return mItems;
    }
}
