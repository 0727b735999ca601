/*
 * Makes a headline whose tap opens the HEADLINE_MAP destination, with its raster-layer and
 * geo-overlay name lists as navigation arguments.
 */
package com.belronor.android.framework.app.headlines;

import android.os.Bundle;

import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.framework.utils.WSIAppUtilConstants;

import java.util.ArrayList;

/**
 * A headline that opens the headline map with its raster layers and geo overlays.
 */
class MapHeadlineItem extends HeadlineItem {

    private final ArrayList<String> mRasterOverlays;
    private final ArrayList<String> mGeoOverlays;

    MapHeadlineItem(final String id, final String name, final String iconName, final int priority,
            final int backgroundColor, final ArrayList<String> rasterOverlays, final ArrayList<String> geoOverlays) {
        super(id, name, iconName, priority, backgroundColor);
        mRasterOverlays = rasterOverlays;
        mGeoOverlays = geoOverlays;
    }

    @Override
    public void performInteraction(final HeadlinesContext context) {
        // The lists go into the Bundle as they were parsed; an absent attribute arrives here as an
        // empty list, never null.
        final Bundle arguments = new Bundle();
        arguments.putStringArrayList(WSIAppUtilConstants.PARAM_HEADLINE_ITEM_RASTER_OVERLAYS, mRasterOverlays);
        arguments.putStringArrayList(WSIAppUtilConstants.PARAM_HEADLINE_ITEM_GEO_OVERLAYS, mGeoOverlays);
        context.getComponentsProvider().getNavigator().navigateTo(DestinationEndPoint.HEADLINE_MAP, arguments);
    }
}
