/*
 * Something the map can place by its coordinates, which can be passed between Android components
 * as a Parcelable.
 */
package com.belronor.android.framework.map.overlay.location.model;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * A place that the map can show.
 */
public interface WSIMapLocation extends Parcelable {

    boolean isMobileLocation();

    LatLng getGeoCoordinates();
}
