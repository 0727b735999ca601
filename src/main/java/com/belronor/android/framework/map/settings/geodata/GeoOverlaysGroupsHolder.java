/*
 * Collects groups in the order they were added and flattens them on request. Every lookup walks
 * the groups' overlays again, so nothing is cached and a group added later shows at once.
 */
package com.belronor.android.framework.map.settings.geodata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The configured groups of geo overlays, in the configuration's order.
 */
public class GeoOverlaysGroupsHolder implements Iterable<GeoOverlaysGroup> {

    private final List<GeoOverlaysGroup> mGroups = new ArrayList<GeoOverlaysGroup>();

    public void addGroup(final GeoOverlaysGroup group) {
        mGroups.add(group);
    }

    @Override
    public Iterator<GeoOverlaysGroup> iterator() {
        return mGroups.iterator();
    }

    /**
     * Identifiers follow group order, then list order; an identifier that appears in two groups is
     * listed twice.
     */
    public List<String> getAllGeoOverlayIdentifiers() {
        final List<String> identifiers = new ArrayList<String>();
        for (final GeoOverlay geoOverlay : getAvailableGeoOverlays()) {
            identifiers.add(geoOverlay.getIdentifier());
        }
        return identifiers;
    }

    /**
     * @return the overlay, or null
     */
    public GeoOverlay getGeoOverlay(final String identifier) {
        // Returns the first match in group order, so when an identifier is duplicated the later
        // overlay is never found.
        for (final GeoOverlay geoOverlay : getAvailableGeoOverlays()) {
            if (geoOverlay.getIdentifier().equals(identifier)) {
                return geoOverlay;
            }
        }
        return null;
    }

    /**
     * A new list is built on each call, so changing it does not change the groups.
     */
    public List<GeoOverlay> getAvailableGeoOverlays() {
        final List<GeoOverlay> geoOverlays = new ArrayList<GeoOverlay>();
        for (final GeoOverlaysGroup group : mGroups) {
            geoOverlays.addAll(group.getGeoOverlays());
        }
        return geoOverlays;
    }
}
