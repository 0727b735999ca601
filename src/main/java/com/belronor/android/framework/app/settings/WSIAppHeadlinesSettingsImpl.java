/*
 * Holds the Headlines feed url and polling interval. It also saves and restores the user's map
 * state around viewing a headline. onHeadlineItemOpened snapshots the current raster layer and the
 * enabled category of every available geo overlay from the map settings, and onHeadlineItemClosed
 * puts them back and drops the snapshot. The calls pair up with open first, and a close without a
 * snapshot does nothing.
 */
package com.belronor.android.framework.app.settings;

import android.sax.Element;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.headlines.WSIAppHeadlinesSettings;
import com.belronor.android.framework.map.AbstractWSIAppSettingsImpl;
import com.belronor.android.framework.map.AbstractWSIAppSettingsParser;
import com.belronor.android.framework.map.WSIAppSettingsParser;
import com.belronor.android.framework.map.settings.geodata.GeoOverlay;
import com.belronor.android.framework.map.settings.geodata.GeoOverlayCategory;
import com.belronor.android.framework.map.settings.geodata.WSIMapGeoDataOverlaySettings;
import com.belronor.android.framework.map.settings.rasterlayer.Layer;
import com.belronor.android.framework.map.settings.rasterlayer.WSIMapRasterLayerOverlaySettings;
import com.belronor.android.framework.utils.ParserUtils;

import org.xml.sax.Attributes;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Default implementation of {@link WSIAppHeadlinesSettings}: the Headlines block's url and
 * pollingIntervalSeconds (default 300) attributes.
 */
class WSIAppHeadlinesSettingsImpl extends AbstractWSIAppSettingsImpl implements WSIAppHeadlinesSettings {

    private static final int DEFAULT_POLLING_INTERVAL_SECONDS = 300;

    private String mHeadlinesUrl;
    /**
     * In milliseconds; 0 until the Headlines element is parsed.
     */
    private long mPollingInterval;
    private Layer mUserLayer;
    /**
     * The user's category of each overlay, null for a disabled one; null when no headline's map
     * is open.
     */
    private Map<GeoOverlay, GeoOverlayCategory> mUserGeoOverlays;

    WSIAppHeadlinesSettingsImpl(final WSIApp wsiApp, final WSIAppSettingsManager settingsManager) {
        super(wsiApp, settingsManager);
    }

    @Override
    public WSIAppSettingsParser createParser() {
        return new AbstractWSIAppSettingsParser<String>() {
            @Override
            protected String getTargetElementName() {
                return "Headlines";
            }

            @Override
            protected void onParseElementStart(final Attributes attributes) {
                mHeadlinesUrl = attributes.getValue("", "url");
                // Seconds times 1000, with the long literal keeping the product in long
                // arithmetic. For example, "120" gives 120 000 ms, and the default of 300 passed
                // to ParserUtils.intValue gives 300 000 ms.
                mPollingInterval = 1000L * ParserUtils.intValue(attributes.getValue("", "pollingIntervalSeconds"),
                        DEFAULT_POLLING_INTERVAL_SECONDS);
            }

            @Override
            protected void initSettingsElement(final Element elementRoot) {
            }
        };
    }

    @Override
    public String getHeadlinesUrl() {
        return mHeadlinesUrl;
    }

    @Override
    public long getPollingInterval() {
        return mPollingInterval;
    }

    @Override
    public void onHeadlineItemOpened() {
        final WSIMapGeoDataOverlaySettings geoSettings = mSettingsManager.getSettings(WSIMapGeoDataOverlaySettings.class);
        mUserLayer = mSettingsManager.getSettings(WSIMapRasterLayerOverlaySettings.class).getCurrentMapLayer();
        // A LinkedHashMap keeps the overlays in available order, so they are restored in the order
        // they were read.
        mUserGeoOverlays = new LinkedHashMap<GeoOverlay, GeoOverlayCategory>();
        for (final GeoOverlay geoOverlay : geoSettings.getGeoOverlays().getAvailableGeoOverlays()) {
            // A null category records an overlay that was disabled at opening.
            mUserGeoOverlays.put(geoOverlay, geoSettings.getEnabledGeoOverlayCategory(geoOverlay));
        }
    }

    @Override
    public void onHeadlineItemClosed() {
        // With no snapshot there is nothing to restore, so an unmatched or repeated close changes
        // nothing.
        if (mUserGeoOverlays == null) {
            return;
        }
        // A snapshot layer of null leaves the current layer as it is.
        if (mUserLayer != null) {
            mSettingsManager.getSettings(WSIMapRasterLayerOverlaySettings.class).setCurrentMapLayer(mUserLayer);
        }
        final WSIMapGeoDataOverlaySettings geoSettings = mSettingsManager.getSettings(WSIMapGeoDataOverlaySettings.class);
        for (final Map.Entry<GeoOverlay, GeoOverlayCategory> userGeoOverlay : mUserGeoOverlays.entrySet()) {
            // An overlay recorded with a category is enabled with it, and one recorded as null is
            // disabled, giving back the state at opening.
            geoSettings.setGeoOverlayEnabled(userGeoOverlay.getKey(), userGeoOverlay.getValue() != null, userGeoOverlay.getValue());
        }
        // Dropping the snapshot makes the next close a no-op until another open.
        mUserGeoOverlays = null;
    }
}
