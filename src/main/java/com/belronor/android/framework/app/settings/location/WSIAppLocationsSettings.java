/*
 * Declares the contract for the user's places: reading and reordering the saved list, choosing
 * home and current, and keeping the mobile location found for the device. Changes of the current
 * place go to CurrentLocationChangeListener instances. How a device place update goes is told
 * separately to the registered MobileLocationStateListener instances.
 */
package com.belronor.android.framework.app.settings.location;

import com.belronor.android.framework.app.settings.WSIAppSettings;

import java.util.List;

/**
 * The user's places: the saved (stationary) ones in the user's order, the mobile (GPS) one, which
 * of them is home and which is current.
 */
public interface WSIAppLocationsSettings extends WSIAppSettings {

    /**
     * @return true once the stored places are read
     */
    boolean isInitialized();

    /**
     * @return the address of the location search server
     */
    String getLocationSearchUrl();

    /**
     * @return the place the application shows, or null when there is none
     */
    Location getCurrentLocation();

    /**
     * @return home: the mobile location (null until it is found) when that is home, else the
     *         saved home place, or null
     */
    Location getHomeLocation();

    /**
     * True when home is the mobile location rather than a saved place; in that case
     * getHomeLocation can return null until a place is found.
     */
    boolean isMobileLocationSetAsHome();

    /**
     * @return true when the place is home
     */
    boolean isHomeLocation(Location location);

    /**
     * @param location a saved place, or null to make the mobile location home
     * @return true when the place became home
     */
    boolean setHomeLocation(Location location);

    /**
     * Makes the mobile location the one the application shows.
     */
    void setMobileLocationAsCurrent();

    /**
     * @param location a saved place, or null to fall back to home after the current one went
     */
    void setStationaryLocationAsCurrent(Location location);

    /**
     * @return a new list of the saved places, in the user's order
     */
    List<Location> getStationaryLocations();

    /**
     * Saves the place, unless it is saved already, and makes it current.
     */
    void addStationaryLocation(Location location);

    /**
     * @return true when the place was saved and is now removed
     */
    boolean deleteStationaryLocation(Location location);

    /**
     * Moves a saved place to newIndex in the user's order that getStationaryLocations follows.
     */
    void fixLocationPosition(Location location, int newIndex);

    /**
     * @return the saved place with that id, or null
     */
    Location getLocation(String id);

    void setLocationAlias(Location location, String alias);

    /**
     * @return the place last found for the device, or null
     */
    Location getMobileLocation();

    /**
     * Stores the place found for the device and tells the listeners.
     */
    void setMobileLocation(MobileLocation mobileLocation);

    /**
     * Tells the listeners that the device's place could not be found.
     */
    void onMobileLocationUpdateFailed();

    /**
     * Asks for the device's place unless the one held is recent, and tells the mobile location
     * state listeners how it goes.
     */
    void checkUpdateMobileLocation(boolean showProgress);

    /**
     * Stops an update begun by checkUpdateMobileLocation.
     */
    void cancelMobileLocationUpdate();

    /**
     * These listeners hear how checkUpdateMobileLocation's update goes until they are
     * unregistered.
     */
    void registerMobileLocationStateListener(MobileLocationStateListener listener);

    void unregisterMobileLocationStateListener(MobileLocationStateListener listener);

    /**
     * @param notifyNow true to tell the listener the current place at once
     */
    void registerCurrentLocationChangeListener(CurrentLocationChangeListener listener, boolean notifyNow);

    void unregisterCurrentLocationChangeListener(CurrentLocationChangeListener listener);
}
