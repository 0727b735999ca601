/*
 * Stores the references every settings implementation needs; the constructor sets them once. The
 * context is the application itself. The preferences start as the application's default shared
 * preferences, held in an AtomicReference so that they can be replaced and the new object seen
 * from other threads.
 */
package com.belronor.android.framework.map;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.WSIAppSettings;
import com.belronor.android.framework.app.settings.WSIAppSettingsManager;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Base of the settings implementations: the application, its settings manager and the
 * preferences in which the user's choices persist. Parsing is left to the manager, which calls
 * {@link #createParser()} once every implementation is constructed.
 */
public abstract class AbstractWSIAppSettingsImpl implements WSIAppSettings {

    protected final WSIApp mWsiApp;
    protected final WSIAppSettingsManager mSettingsManager;
    protected final AtomicReference<SharedPreferences> mPrefsRef;
    protected final Context mContext;
    /**
     * Uses the runtime class, so each subclass gets its own simple name.
     */
    protected final String mTag = getClass().getSimpleName();

    protected AbstractWSIAppSettingsImpl(final WSIApp wsiApp, final WSIAppSettingsManager settingsManager) {
        mWsiApp = wsiApp;
        mSettingsManager = settingsManager;
        mContext = wsiApp;
        mPrefsRef = new AtomicReference<SharedPreferences>(PreferenceManager.getDefaultSharedPreferences(wsiApp));
    }

    /**
     * @return a new parser of this settings' block of the configuration, or null when the
     *         settings read none
     */
    public WSIAppSettingsParser createParser() {
        // The default, for settings with no block; settings that read one override this.
        return null;
    }
}
