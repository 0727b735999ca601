/*
 * Keeps the chosen station's name in shared preferences under one key, and maps it back to the
 * configured StationConfig list. When no station has been chosen, or the stored name matches none
 * in the list, the first station is returned. The list must therefore hold at least one station.
 */
package com.belronor.android.framework.app;

import android.content.SharedPreferences;

import java.util.List;

/**
 * The stations the application can be configured for, and the one chosen.
 */
public class WSIAppInitializationGuardian {

    private static final String KEY_STATION = "selected_station";

    private final SharedPreferences mPreferences;
    private final List<StationConfig> mStations;

    public WSIAppInitializationGuardian(final SharedPreferences preferences, final List<StationConfig> stations) {
        mPreferences = preferences;
        mStations = stations;
    }

    /**
     * @return true when there are stations to choose from
     */
    public boolean hasStations() {
        // Needs more than one station: a single configured station leaves nothing to choose.
        return mStations.size() > 1;
    }

    /**
     * @return the chosen station, or the first one
     */
    public StationConfig getStationConfig() {
        // A missing key gives null, and equals(null) is false for every station, so the loop falls
        // through to the first station.
        final String chosen = mPreferences.getString(KEY_STATION, null);
        for (final StationConfig station : mStations) {
            if (station.name.equals(chosen)) {
                return station;
            }
        }
        // An empty station list makes this throw IndexOutOfBoundsException.
        return mStations.get(0);
    }

    /**
     * @return true once a station has been chosen
     */
    public boolean isStationSelected() {
        return mPreferences.contains(KEY_STATION);
    }

    public void selectStation(final StationConfig station) {
        // Stores only the name; commit writes synchronously, so isStationSelected is true as soon
        // as this returns.
        mPreferences.edit().putString(KEY_STATION, station.name).commit();
    }

    /**
     * Forgets the chosen station.
     */
    public void resetStation() {
        mPreferences.edit().remove(KEY_STATION).commit();
    }
}
