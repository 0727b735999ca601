/*
 * Holds a title and the overlays listed under it, keeping the given list as it is rather than
 * copying it.
 */
package com.belronor.android.framework.map.settings.geodata;

import java.util.List;

/**
 * Geo overlays shown together under a title in the map settings.
 */
public class GeoOverlaysGroup {

    private final String mGroupTitle;
    private final List<GeoOverlay> mGeoOverlays;

    public GeoOverlaysGroup(final String groupTitle, final List<GeoOverlay> geoOverlays) {
        mGroupTitle = groupTitle;
        mGeoOverlays = geoOverlays;
    }

    public String getGroupTitle() {
        return mGroupTitle;
    }

    public List<GeoOverlay> getGeoOverlays() {
        return mGeoOverlays;
    }
}
