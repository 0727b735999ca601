/*
 * Pairs each base map kind with the GoogleMap map-type constant that setMapType takes.
 */
package com.belronor.android.framework.map;

import com.google.android.gms.maps.GoogleMap;

/**
 * The kinds of base map.
 */
public enum WSIMapType {
    NORMAL(GoogleMap.MAP_TYPE_NORMAL), TERRAIN(GoogleMap.MAP_TYPE_TERRAIN), HYBRID(GoogleMap.MAP_TYPE_HYBRID);

    /**
     * This is the value passed to GoogleMap.setMapType.
     */
    private final int mGoogleMapType;

    private WSIMapType(final int googleMapType) {
        mGoogleMapType = googleMapType;
    }

    public int getGoogleMapType() {
        return mGoogleMapType;
    }
}
