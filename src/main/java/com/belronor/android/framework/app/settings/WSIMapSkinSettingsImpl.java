/*
 * Stores the map view type as a WSIMapType constant name in the preferences. The getter maps the
 * stored name back with valueOf, and the setter commits without telling anyone.
 */
package com.belronor.android.framework.app.settings;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.map.AbstractWSIAppSettingsImpl;
import com.belronor.android.framework.map.WSIMapType;
import com.belronor.android.framework.map.settings.skin.WSIMapSkinSettings;

/**
 * Default implementation of {@link WSIMapSkinSettings}, kept in the preferences; the normal map
 * until the user chooses.
 */
class WSIMapSkinSettingsImpl extends AbstractWSIAppSettingsImpl implements WSIMapSkinSettings {

    private static final String KEY_MAP_VIEW_TYPE = "map_view_type";

    WSIMapSkinSettingsImpl(final WSIApp wsiApp, final WSIAppSettingsManager settingsManager) {
        super(wsiApp, settingsManager);
    }

    @Override
    public WSIMapType getMapViewType() {
        // valueOf throws IllegalArgumentException when the stored name is not a WSIMapType
        // constant.
        return WSIMapType.valueOf(mPrefsRef.get().getString(KEY_MAP_VIEW_TYPE, WSIMapType.NORMAL.name()));
    }

    @Override
    public void setMapViewType(final WSIMapType type) {
        mPrefsRef.get().edit().putString(KEY_MAP_VIEW_TYPE, type.name()).commit();
    }
}
