package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps LatLngBounds: the south-west and north-east corners.
 */
public final class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * There is no check that southwest lies south of northeast, unlike Google Maps, which throws
     * IllegalArgumentException in that case.
     */
    public LatLngBounds(final LatLng southwest, final LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
