/*
 * Lets screens read the configured overlays and the user's choices, and change those choices.
 * WSIMap listens here and reloads the items of every enabled overlay on each notice.
 * getEnabledGeoOverlayCategory also works as the on-off test, because it gives null for a disabled
 * overlay.
 */
package com.belronor.android.framework.map.settings.geodata;

import com.belronor.android.framework.app.settings.WSIAppSettings;

/**
 * The configured geo overlays and which of them the user enabled, with their categories; the
 * choice persists.
 */
public interface WSIMapGeoDataOverlaySettings extends WSIAppSettings {

    /**
     * Told after an overlay is enabled or disabled.
     */
    interface OnGeoOverlaysChangedListener {
        /**
         * The notice carries no detail, so a listener must read the settings again to see what
         * changed.
         */
        void onGeoOverlaysChanged();
    }

    GeoOverlaysGroupsHolder getGeoOverlays();

    /**
     * @return the overlay, or null
     */
    GeoOverlay getGeoOverlay(String identifier);

    /**
     * @return the address of the map server's overlay items
     */
    String getOverlaysUrl();

    /**
     * @return whether the overlay of that identifier is enabled
     */
    boolean isOverlayEnabled(String identifier);

    /**
     * @return the overlay's enabled category, or null when the overlay is disabled
     */
    GeoOverlayCategory getEnabledGeoOverlayCategory(GeoOverlay geoOverlay);

    boolean isGeoOverlayCategoryIdentifiable(GeoOverlayCategory category);

    /**
     * @param category the category to show, null for the first one; ignored when disabling
     */
    void setGeoOverlayEnabled(GeoOverlay geoOverlay, boolean enabled, GeoOverlayCategory category);

    void addOnGeoOverlaysChangedListener(OnGeoOverlaysChangedListener listener);

    void removeOnGeoOverlaysChangedListener(OnGeoOverlaysChangedListener listener);
}
