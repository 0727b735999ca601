/*
 * Persisted base-map style: the WSIMapType set through setMapViewType is what getMapViewType
 * returns afterwards.
 */
package com.belronor.android.framework.map.settings.skin;

import com.belronor.android.framework.app.settings.WSIAppSettings;
import com.belronor.android.framework.map.WSIMapType;

/**
 * How the base map is drawn; the user's choice persists.
 */
public interface WSIMapSkinSettings extends WSIAppSettings {

    WSIMapType getMapViewType();

    void setMapViewType(WSIMapType type);
}
