package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps CameraPosition: the point at the centre of the map and the zoom.
 */
public final class CameraPosition {

    public final LatLng target;
    /**
     * Only target and zoom are kept, whereas the Google Maps CameraPosition also holds tilt and
     * bearing.
     */
    public final float zoom;

    public CameraPosition(final LatLng target, final float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
