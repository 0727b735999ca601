/*
 * Keeps the saved places, the device's mobile location and the ids of the current and home places,
 * and writes all of them at once in save after each change. Current-place changes reach listeners
 * through notifyCurrentLocationChanged, which posts to the main thread. Mobile fixes are requested
 * by starting GpsLocationUtilService. Their outcome arrives through setMobileLocation or
 * onMobileLocationUpdateFailed, which notify the mobile-state listeners. Most methods synchronize
 * on this instance around the shared list and ids.
 */
package com.belronor.android.framework.app.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.sax.Element;
import android.util.Log;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.location.CurrentLocationChangeListener;
import com.belronor.android.framework.app.settings.location.GpsLocationUtilService;
import com.belronor.android.framework.app.settings.location.Location;
import com.belronor.android.framework.app.settings.location.MobileLocation;
import com.belronor.android.framework.app.settings.location.MobileLocationStateListener;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.framework.map.AbstractWSIAppSettingsImpl;
import com.belronor.android.framework.map.AbstractWSIAppSettingsParser;
import com.belronor.android.framework.map.WSIAppSettingsParser;
import com.belronor.android.framework.utils.WSIAppUtilConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.xml.sax.Attributes;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Default implementation of {@link WSIAppLocationsSettings}. The places persist in the
 * preferences as Location's and MobileLocation's JSON; the current and home places by id, the
 * mobile location standing for a missing id. Listeners are told on the main thread.
 */
class WSIAppLocationsSettingsImpl extends AbstractWSIAppSettingsImpl implements WSIAppLocationsSettings {

    private static final String KEY_STATIONARY_LOCATIONS = "stationary_locations";
    private static final String KEY_MOBILE_LOCATION = "mobile_location";
    private static final String KEY_HOME_LOCATION_ID = "home_location_id";
    private static final String KEY_CURRENT_LOCATION_ID = "current_location_id";

    /**
     * Posting through a main-looper handler runs listener callbacks on the UI thread, whatever
     * thread changed the state.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<Location> mLocations = new ArrayList<Location>();
    /**
     * Copy-on-write sets allow registering or removing a listener while a notification iterates
     * over them, and ignore a listener added twice.
     */
    private final CopyOnWriteArraySet<CurrentLocationChangeListener> mCurrentLocationListeners = new CopyOnWriteArraySet<CurrentLocationChangeListener>();
    private final CopyOnWriteArraySet<MobileLocationStateListener> mMobileLocationListeners = new CopyOnWriteArraySet<MobileLocationStateListener>();
    private MobileLocation mMobileLocation;
    /**
     * A null id, or one naming no saved place, makes the mobile location home.
     */
    private String mHomeLocationId;
    private String mCurrentLocationId;
    private boolean mShowProgress;
    private String mLocationSearchUrl;

    WSIAppLocationsSettingsImpl(final WSIApp wsiApp, final WSIAppSettingsManager settingsManager) {
        super(wsiApp, settingsManager);
        final SharedPreferences prefs = mPrefsRef.get();
        // Places read before a JSON error are kept, and the rest, including the mobile location,
        // are lost. The two ids are still read afterwards.
        try {
            final JSONArray locations = new JSONArray(prefs.getString(KEY_STATIONARY_LOCATIONS, "[]"));
            for (int i = 0; i < locations.length(); i++) {
                mLocations.add(new Location(locations.getJSONArray(i)));
            }
            final String mobile = prefs.getString(KEY_MOBILE_LOCATION, null);
            mMobileLocation = mobile == null ? null : new MobileLocation(new JSONArray(mobile));
        } catch (final JSONException e) {
            Log.w(mTag, "Stored places are unreadable", e);
        }
        mHomeLocationId = prefs.getString(KEY_HOME_LOCATION_ID, null);
        mCurrentLocationId = prefs.getString(KEY_CURRENT_LOCATION_ID, null);
    }

    @Override
    public WSIAppSettingsParser createParser() {
        return new AbstractWSIAppSettingsParser<String>() {
            @Override
            protected String getTargetElementName() {
                return "Locations";
            }

            @Override
            protected void onParseElementStart(final Attributes attributes) {
                mLocationSearchUrl = attributes.getValue("", "searchUrl");
            }

            @Override
            protected void initSettingsElement(final Element elementRoot) {
            }
        };
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public String getLocationSearchUrl() {
        return mLocationSearchUrl;
    }

    @Override
    public synchronized Location getCurrentLocation() {
        // If the stored current id names a deleted place, getLocation returns null and the mobile
        // location is returned; it may itself be null.
        final Location current = getLocation(mCurrentLocationId);
        return current != null ? current : mMobileLocation;
    }

    @Override
    public synchronized Location getHomeLocation() {
        return isMobileLocationSetAsHome() ? mMobileLocation : getLocation(mHomeLocationId);
    }

    @Override
    public synchronized boolean isMobileLocationSetAsHome() {
        // True both with no home id and with an id that names no saved place.
        return getLocation(mHomeLocationId) == null;
    }

    @Override
    public synchronized boolean isHomeLocation(final Location location) {
        return location != null && location.equals(getHomeLocation());
    }

    @Override
    public synchronized boolean setHomeLocation(final Location location) {
        // Only a saved place or null may become home, and null makes the mobile location home.
        // Push registration and the status bar are refreshed only after saving.
        if (location != null && !mLocations.contains(location)) {
            return false;
        }
        mHomeLocationId = location == null ? null : location.getId();
        save();
        mWsiApp.getPushNotificationManager().updatePushNotificationRegistration();
        mWsiApp.updateStatusBarNotification();
        return true;
    }

    @Override
    public void setMobileLocationAsCurrent() {
        // Clearing the current id makes the mobile location current. The fix is then refreshed
        // without progress, unless the cached one is recent enough.
        setCurrentLocationId(null);
        checkUpdateMobileLocation(false);
    }

    @Override
    public synchronized void setStationaryLocationAsCurrent(final Location location) {
        // Null falls back to the home id, which is itself null when the mobile location is home.
        setCurrentLocationId(location != null ? location.getId() : mHomeLocationId);
    }

    @Override
    public synchronized List<Location> getStationaryLocations() {
        // Returns a copy, so the order and contents change only through these methods.
        return new ArrayList<Location>(mLocations);
    }

    @Override
    public synchronized void addStationaryLocation(final Location location) {
        // A place already saved, by equals, is not added twice, and either way it becomes current.
        // For example, re-adding the third of five makes index 2 current, while a new place is
        // appended as the sixth. The save inside setCurrentLocationId also stores the list.
        final int index = mLocations.indexOf(location);
        if (index < 0) {
            mLocations.add(location);
        }
        setCurrentLocationId(mLocations.get(index < 0 ? mLocations.size() - 1 : index).getId());
    }

    @Override
    public synchronized boolean deleteStationaryLocation(final Location location) {
        // A place not in the list gives false with no save or notification. If the deleted place
        // was current, current falls back to home; if it was home too, the stale home id resolves
        // to the mobile location.
        if (!mLocations.remove(location)) {
            return false;
        }
        save();
        if (location.getId().equals(mCurrentLocationId)) {
            setStationaryLocationAsCurrent(null);
        }
        return true;
    }

    @Override
    public synchronized void fixLocationPosition(final Location location, final int newIndex) {
        if (mLocations.remove(location)) {
            // The index is clamped against the list after removal. Moving one of four places to 10
            // puts it last, and -1 puts it first.
            mLocations.add(Math.max(0, Math.min(newIndex, mLocations.size())), location);
            save();
        }
    }

    @Override
    public synchronized Location getLocation(final String id) {
        for (final Location location : mLocations) {
            if (location.getId().equals(id)) {
                return location;
            }
        }
        return null;
    }

    @Override
    public synchronized void setLocationAlias(final Location location, final String alias) {
        // The stored instance found by equals is changed in place. Current-location listeners are
        // notified whether or not that place is current.
        final int index = mLocations.indexOf(location);
        if (index >= 0) {
            mLocations.get(index).setAlias(alias);
            save();
            notifyCurrentLocationChanged();
        }
    }

    @Override
    public synchronized Location getMobileLocation() {
        return mMobileLocation;
    }

    @Override
    public synchronized void setMobileLocation(final MobileLocation mobileLocation) {
        // Mobile listeners hear of the new fix on the main thread, with the progress flag of the
        // request that led to it. Current listeners are told only when no saved place resolves
        // from the current id, so the mobile location is current.
        mMobileLocation = mobileLocation;
        save();
        // Copied into a local so the posted Runnable uses the value at posting time, not one a
        // later request may set.
        final boolean showProgress = mShowProgress;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (final MobileLocationStateListener listener : mMobileLocationListeners) {
                    listener.onMobileLocationObtained(showProgress);
                }
            }
        });
        if (getLocation(mCurrentLocationId) == null) {
            notifyCurrentLocationChanged();
        }
    }

    @Override
    public synchronized void onMobileLocationUpdateFailed() {
        final boolean hideProgress = mShowProgress;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (final MobileLocationStateListener listener : mMobileLocationListeners) {
                    listener.onMobileLocationFailedObtain(hideProgress);
                }
            }
        });
    }

    @Override
    public synchronized void checkUpdateMobileLocation(final boolean showProgress) {
        // Kept so the later success or failure callbacks pass the same flag.
        mShowProgress = showProgress;
        // A fix younger than TIME_TO_CACHE_MOBILE_LOCATION is reused. Listeners hear of success at
        // once on the calling thread rather than through the handler, and no request starts.
        // Otherwise listeners get onMobileLocationPreGet before the service starts.
        if (mMobileLocation != null
                && System.currentTimeMillis() - mMobileLocation.getFixTime() < WSIAppUtilConstants.TIME_TO_CACHE_MOBILE_LOCATION) {
            for (final MobileLocationStateListener listener : mMobileLocationListeners) {
                listener.onMobileLocationObtained(showProgress);
            }
            return;
        }
        for (final MobileLocationStateListener listener : mMobileLocationListeners) {
            listener.onMobileLocationPreGet(showProgress);
        }
        startGpsService(WSIAppUtilConstants.ACTION_GPS_FEATURE_ACTIVATED);
    }

    @Override
    public void cancelMobileLocationUpdate() {
        startGpsService(WSIAppUtilConstants.ACTION_GPS_FEATURE_DEACTIVATED);
    }

    @Override
    public void registerMobileLocationStateListener(final MobileLocationStateListener listener) {
        mMobileLocationListeners.add(listener);
    }

    @Override
    public void unregisterMobileLocationStateListener(final MobileLocationStateListener listener) {
        mMobileLocationListeners.remove(listener);
    }

    @Override
    public void registerCurrentLocationChangeListener(final CurrentLocationChangeListener listener, final boolean notifyNow) {
        mCurrentLocationListeners.add(listener);
        if (notifyNow) {
            // Called at once on the caller's thread, unlike later notifications, which arrive
            // through the main handler.
            listener.onCurrentLocationChanged(getCurrentLocation());
        }
    }

    @Override
    public void unregisterCurrentLocationChangeListener(final CurrentLocationChangeListener listener) {
        mCurrentLocationListeners.remove(listener);
    }

    private void startGpsService(final String action) {
        mWsiApp.startService(new Intent(mWsiApp, GpsLocationUtilService.class).setAction(action));
    }

    private void setCurrentLocationId(final String id) {
        mCurrentLocationId = id;
        // Saves before posting, so the stored id already matches when listeners run.
        save();
        notifyCurrentLocationChanged();
    }

    private void notifyCurrentLocationChanged() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Read when the Runnable runs, not when it was posted, so several quick changes
                // may all report the latest current place.
                final Location current = getCurrentLocation();
                for (final CurrentLocationChangeListener listener : mCurrentLocationListeners) {
                    listener.onCurrentLocationChanged(current);
                }
            }
        });
    }

    private void save() {
        // Rebuilt from the list on every call and written with one editor and commit, so places,
        // mobile location and both ids are stored together. A null mobile location or id removes
        // its key.
        final JSONArray locations = new JSONArray();
        try {
            for (final Location location : mLocations) {
                locations.put(location.toJsonArray());
            }
            mPrefsRef.get().edit().putString(KEY_STATIONARY_LOCATIONS, locations.toString())
                    .putString(KEY_MOBILE_LOCATION, mMobileLocation == null ? null : mMobileLocation.toJsonArray().toString())
                    .putString(KEY_HOME_LOCATION_ID, mHomeLocationId)
                    .putString(KEY_CURRENT_LOCATION_ID, mCurrentLocationId).commit();
        } catch (final JSONException e) {
            // On a JSON error nothing is written, and the previously stored state stays.
            Log.w(mTag, "Places could not be stored", e);
        }
    }
}
