package com.belronor.android.framework.app.ui.fragment;

import com.belronor.android.framework.map.WSIMapView;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

/**
 * An activity that owns the one map view that its screens share.
 */
public interface WSIMapViewHolder {

    /**
     * @return the activity's map view, made on the first call
     * @throws GooglePlayServicesNotAvailableException when the maps cannot be used
     */
    WSIMapView getMapView() throws GooglePlayServicesNotAvailableException;

    /**
     * Tells the user that the maps cannot be used.
     */
    void handleGooglePlayServicesError(int errorCode);
}
