package com.belronor.android.framework.app.settings.location;

/**
 * Told on the main thread when the place that the application shows changes.
 */
public interface CurrentLocationChangeListener {

    /**
     * @param currentLocation the new current place, or null when there is none
     */
    void onCurrentLocationChanged(Location currentLocation);
}
