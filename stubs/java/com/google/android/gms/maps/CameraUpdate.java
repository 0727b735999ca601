package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Stand-in for the Google Maps CameraUpdate: computes the camera that a map moves to.
 */
public abstract class CameraUpdate {

    abstract CameraPosition apply(GoogleMap map);
}
