/*
 * Reads the GeoOverlays settings block into a tree of groups, each holding overlays, each holding
 * categories, and keeps each overlay's enabled state in the preferences. The parser's start
 * listeners fire in document order and share two cursors: the overlay list of the current group
 * and the category list of the current overlay, so each child goes to the parent that started most
 * recently. Enabling an overlay stores one category identifier under the overlay's key and
 * disabling removes the key. Every enable or disable is told to the registered listeners.
 */
package com.belronor.android.framework.app.settings;

import android.sax.Element;
import android.sax.StartElementListener;
import android.text.TextUtils;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.map.AbstractWSIAppSettingsImpl;
import com.belronor.android.framework.map.AbstractWSIAppSettingsParser;
import com.belronor.android.framework.map.WSIAppSettingsParser;
import com.belronor.android.framework.map.settings.geodata.GeoOverlay;
import com.belronor.android.framework.map.settings.geodata.GeoOverlayCategory;
import com.belronor.android.framework.map.settings.geodata.GeoOverlaysGroup;
import com.belronor.android.framework.map.settings.geodata.GeoOverlaysGroupsHolder;
import com.belronor.android.framework.map.settings.geodata.WSIMapGeoDataOverlaySettings;

import org.xml.sax.Attributes;

import java.util.ArrayList;
import java.util.List;

/**
 * Default implementation of {@link WSIMapGeoDataOverlaySettings}: the GeoOverlays block's Group,
 * Overlay and Category elements. An enabled overlay keeps its category's identifier in the
 * preferences.
 */
class WSIMapGeoDataOverlaySettingsImpl extends AbstractWSIAppSettingsImpl implements WSIMapGeoDataOverlaySettings {

    /**
     * Followed by the overlay identifier. The key's presence marks the overlay enabled, and its
     * value is the chosen category's identifier; for example, map_geo_overlay_storms could hold
     * hail.
     */
    private static final String KEY_OVERLAY_PREFIX = "map_geo_overlay_";

    /**
     * Replaced, not cleared, at the start of each GeoOverlays element, so a holder obtained from
     * getGeoOverlays before a re-parse keeps the old groups.
     */
    private GeoOverlaysGroupsHolder mGeoOverlays = new GeoOverlaysGroupsHolder();
    private final List<OnGeoOverlaysChangedListener> mListeners = new ArrayList<OnGeoOverlaysChangedListener>();
    /**
     * The GeoOverlays element's url attribute; null until that element is parsed or when it lacks
     * the attribute.
     */
    private String mOverlaysUrl;

    WSIMapGeoDataOverlaySettingsImpl(final WSIApp wsiApp, final WSIAppSettingsManager settingsManager) {
        super(wsiApp, settingsManager);
    }

    @Override
    public WSIAppSettingsParser createParser() {
        return new AbstractWSIAppSettingsParser<String>() {
            // Cursors shared by the listeners below: the overlay list of the Group that started
            // last and the category list of the Overlay that started last.
            private List<GeoOverlay> mGroupOverlays;
            private List<GeoOverlayCategory> mCategories;

            @Override
            protected String getTargetElementName() {
                return "GeoOverlays";
            }

            @Override
            protected void onParseElementStart(final Attributes attributes) {
                mGeoOverlays = new GeoOverlaysGroupsHolder();
                mOverlaysUrl = attributes.getValue("", "url");
            }

            @Override
            protected void initSettingsElement(final Element elementRoot) {
                final Element group = elementRoot.getChild("Group");
                group.setStartElementListener(new StartElementListener() {
                    @Override
                    public void start(final Attributes attributes) {
                        // A fresh list for each Group, handed to the group before its Overlay
                        // children start, so the Overlay listener adds into the group being read.
                        mGroupOverlays = new ArrayList<GeoOverlay>();
                        mGeoOverlays.addGroup(new GeoOverlaysGroup(attributes.getValue("", "title"), mGroupOverlays));
                    }
                });
                final Element overlay = group.getChild("Overlay");
                overlay.setStartElementListener(new StartElementListener() {
                    @Override
                    public void start(final Attributes attributes) {
                        mCategories = new ArrayList<GeoOverlayCategory>();
                        // Overlay is registered only as a child of Group, so the enclosing Group's
                        // start has already set mGroupOverlays.
                        mGroupOverlays.add(new GeoOverlay(attributes.getValue("", "id"), attributes.getValue("", "name"), mCategories));
                    }
                });
                overlay.getChild("Category").setStartElementListener(new StartElementListener() {
                    @Override
                    public void start(final Attributes attributes) {
                        // Category fires only inside an Overlay, whose start has just set
                        // mCategories to that overlay's own list.
                        mCategories.add(new GeoOverlayCategory(attributes.getValue("", "id"), attributes.getValue("", "name")));
                    }
                });
            }
        };
    }

    @Override
    public GeoOverlaysGroupsHolder getGeoOverlays() {
        return mGeoOverlays;
    }

    @Override
    public GeoOverlay getGeoOverlay(final String identifier) {
        return mGeoOverlays.getGeoOverlay(identifier);
    }

    @Override
    public String getOverlaysUrl() {
        return mOverlaysUrl;
    }

    @Override
    public boolean isOverlayEnabled(final String identifier) {
        // Only the key's presence counts, whatever category identifier it holds.
        return mPrefsRef.get().contains(KEY_OVERLAY_PREFIX + identifier);
    }

    @Override
    public GeoOverlayCategory getEnabledGeoOverlayCategory(final GeoOverlay geoOverlay) {
        // Null when the overlay is not enabled; null equals no category identifier, so the loop
        // falls through to return null.
        final String categoryIdentifier = mPrefsRef.get().getString(KEY_OVERLAY_PREFIX + geoOverlay.getIdentifier(), null);
        for (final GeoOverlayCategory category : geoOverlay.getCategories()) {
            if (category.getOverlayIdentifier().equals(categoryIdentifier)) {
                return category;
            }
        }
        // Also reached when the stored identifier is no longer among the overlay's categories, for
        // example after the settings were re-parsed without it.
        return null;
    }

    /**
     * @return whether the category names the data that the map server gives for it
     */
    @Override
    public boolean isGeoOverlayCategoryIdentifiable(final GeoOverlayCategory category) {
        return !TextUtils.isEmpty(category.getOverlayIdentifier());
    }

    @Override
    public void setGeoOverlayEnabled(final GeoOverlay geoOverlay, final boolean enabled, final GeoOverlayCategory category) {
        if (enabled) {
            // With no category given, the overlay's first category is stored, so this path needs
            // at least one category. commit writes synchronously, so listeners read the new state.
            mPrefsRef.get().edit().putString(KEY_OVERLAY_PREFIX + geoOverlay.getIdentifier(),
                    (category != null ? category : geoOverlay.getCategories().get(0)).getOverlayIdentifier()).commit();
        } else {
            mPrefsRef.get().edit().remove(KEY_OVERLAY_PREFIX + geoOverlay.getIdentifier()).commit();
        }
        // Iterates a copy so a listener may add or remove listeners during the callback without a
        // ConcurrentModificationException.
        for (final OnGeoOverlaysChangedListener listener : new ArrayList<OnGeoOverlaysChangedListener>(mListeners)) {
            listener.onGeoOverlaysChanged();
        }
    }

    @Override
    public void addOnGeoOverlaysChangedListener(final OnGeoOverlaysChangedListener listener) {
        // No duplicate check: a listener added twice is told twice and needs two removals.
        mListeners.add(listener);
    }

    @Override
    public void removeOnGeoOverlaysChangedListener(final OnGeoOverlaysChangedListener listener) {
        mListeners.remove(listener);
    }
}
