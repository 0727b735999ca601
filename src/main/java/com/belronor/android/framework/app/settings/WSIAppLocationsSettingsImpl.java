package com.belronor.android.framework.app.settings;

import android.util.Log;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.location.Location;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.framework.map.AbstractWSIAppSettingsImpl;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Default implementation of {@link WSIAppLocationsSettings}: the places persist in the
 * preferences as Location's JSON.
 */
class WSIAppLocationsSettingsImpl extends AbstractWSIAppSettingsImpl implements WSIAppLocationsSettings {

    private static final String KEY_CURRENT_LOCATION = "current_location";

    WSIAppLocationsSettingsImpl(final WSIApp wsiApp, final WSIAppSettingsManager settingsManager) {
        super(wsiApp, settingsManager);
    }

    @Override
    public Location getCurrentLocation() {
        final String json = mPrefsRef.get().getString(KEY_CURRENT_LOCATION, null);
        try {
            return json == null ? null : new Location(new JSONArray(json));
        } catch (final JSONException e) {
            Log.w(mTag, "Stored current location is unreadable", e);
            return null;
        }
    }
}
