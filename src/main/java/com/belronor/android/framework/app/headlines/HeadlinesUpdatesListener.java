package com.belronor.android.framework.app.headlines;

import com.belronor.android.framework.app.settings.location.Location;

import java.util.Set;

/**
 * Told of the headlines active for a place.
 */
public interface HeadlinesUpdatesListener {

    /**
     * @param location the place, or null for headlines of every place
     * @param activeHeadlineItems the headlines, most important first
     */
    void onHeadlineUpdated(Location location, Set<HeadlineItem> activeHeadlineItems);
}
