/*
 * Runs one reverse lookup per update. The fix's coordinates go to the location search as
 * "lat,lon", and the first place returned becomes the mobile location, stamped with the fix time.
 * Any other outcome calls onMobileLocationUpdateFailed, so each update ends in exactly one of the
 * two settings calls.
 */
package com.belronor.android.framework.app.settings.location;

import android.content.Context;
import android.util.Log;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.WSIAppSettingsManager;
import com.belronor.android.framework.exception.ConnectionException;
import com.belronor.android.framework.exception.XmlParseException;

import java.util.List;
import java.util.Locale;

/**
 * Turns a fix of the device into the nearest known place, which becomes the mobile location. No
 * fix, or no place for it, is a failure.
 */
class MobileLocationUpdateHelper {

    private static final String TAG = MobileLocationUpdateHelper.class.getSimpleName();

    private final Context mAppContext;
    private final WSIAppSettingsManager mSettingsManager;
    private final WSIAppLocationsSettings mLocationsSettings;

    MobileLocationUpdateHelper(final Context appContext, final WSIAppSettingsManager settingsManager,
            final WSIAppLocationsSettings locationsSettings) {
        mAppContext = appContext;
        mSettingsManager = settingsManager;
        mLocationsSettings = locationsSettings;
    }

    /**
     * Blocks on the search server: it runs on the service's worker thread.
     *
     * @param fix the device's fix, or null when none could be had
     */
    void processGeoLocationUpdate(final android.location.Location fix) {
        if (fix != null) {
            try {
                // The application context must be the WSIApp, which owns the search provider.
                // Locale.US keeps a dot decimal separator so the comma stays the only separator:
                // 48.8566, 2.3522 becomes "48.856600,2.352200".
                final List<Location> found = ((WSIApp) mAppContext).getLocationSearchProvider().searchLocation(
                        String.format(Locale.US, "%f,%f", fix.getLatitude(), fix.getLongitude()), mSettingsManager);
                if (!found.isEmpty()) {
                    // The first place in the server's order is taken, and the fix time, not the
                    // lookup time, goes with it.
                    mLocationsSettings.setMobileLocation(new MobileLocation(found.get(0), fix.getTime()));
                    // Skips the failure call below.
                    return;
                }
            } catch (final ConnectionException e) {
                // Logged, then falls through to the failure call, as an empty result does.
                Log.w(TAG, "No place for the fix", e);
            } catch (final XmlParseException e) {
                Log.w(TAG, "No place for the fix", e);
            }
        }
        mLocationsSettings.onMobileLocationUpdateFailed();
    }
}
