/*
 * Lists the three themes and answers, the same for every theme, which end points show the map.
 */
package com.belronor.android.framework.app.ui;

import com.belronor.android.framework.utils.DestinationEndPoint;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * The look of the application, chosen in the configuration.
 */
public enum UITheme {
    CLASSIC, CAROUSEL, PHOTO;

    /**
     * Unmodifiable, so every caller shares this one set and none can change it.
     */
    private static final Set<DestinationEndPoint> DESTINATIONS_WITH_MAP = Collections.unmodifiableSet(
            EnumSet.of(DestinationEndPoint.MAP, DestinationEndPoint.HEADLINE_MAP));

    /**
     * @return the screens that show the map
     */
    public Set<DestinationEndPoint> getDestinationsWithMap() {
        return DESTINATIONS_WITH_MAP;
    }
}
