package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps VisibleRegion: the bounds that the camera shows.
 */
public final class VisibleRegion {

    /**
     * Only the bounds are kept, whereas the Google Maps VisibleRegion also gives the four corner
     * points of the view.
     */
    public final LatLngBounds latLngBounds;

    public VisibleRegion(final LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
