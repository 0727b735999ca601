/*
 * Reads the MapLayers block into layers keyed by their id in document order, setting apart those
 * that lack a layerId, and keeps the user's layer choices in the preferences. The current layer is
 * looked up on each call from the stored id, falling back to the block's default attribute, so it
 * follows both re-parses and user changes. Every setter except the sweeping radar grid commits and
 * then sends all listeners one RasterLayerSettings snapshot. That snapshot is built from the
 * current layer, the data display mode and the time display mode.
 */
package com.belronor.android.framework.app.settings;

import android.sax.Element;
import android.sax.StartElementListener;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.map.AbstractWSIAppSettingsImpl;
import com.belronor.android.framework.map.AbstractWSIAppSettingsParser;
import com.belronor.android.framework.map.WSIAppSettingsParser;
import com.belronor.android.framework.map.settings.rasterlayer.Layer;
import com.belronor.android.framework.map.settings.rasterlayer.LayerDataDisplayMode;
import com.belronor.android.framework.map.settings.rasterlayer.LayerDefinition;
import com.belronor.android.framework.map.settings.rasterlayer.LayerID;
import com.belronor.android.framework.map.settings.rasterlayer.LayerTimeDisplayMode;
import com.belronor.android.framework.map.settings.rasterlayer.LayerTransparency;
import com.belronor.android.framework.map.settings.rasterlayer.OnRasterLayerSettingsChangedListener;
import com.belronor.android.framework.map.settings.rasterlayer.RasterLayerSettings;
import com.belronor.android.framework.map.settings.rasterlayer.SweepingRadarGrid;
import com.belronor.android.framework.map.settings.rasterlayer.WSIMapRasterLayerOverlaySettings;
import com.belronor.android.framework.utils.ParserUtils;
import com.belronor.android.framework.utils.ResourceUtils;

import org.xml.sax.Attributes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Default implementation of {@link WSIMapRasterLayerOverlaySettings}: the MapLayers block's Layer
 * elements, a layer without a layerId being one that the map server does not know. The current
 * layer (the block's default until the user chooses), each layer's transparency and the display
 * modes are kept in the preferences.
 */
class WSIMapRasterLayerOverlaySettingsImpl extends AbstractWSIAppSettingsImpl implements WSIMapRasterLayerOverlaySettings {

    /**
     * Holds the LayerDefinition id of the chosen layer, not its layerId.
     */
    private static final String KEY_CURRENT_LAYER = "map_current_layer";
    /**
     * Followed by a layer's definition id. Holds the user's transparency, which wins over the XML
     * value on the next parse.
     */
    private static final String KEY_TRANSPARENCY_PREFIX = "map_layer_transparency_";
    private static final String KEY_DATA_DISPLAY_MODE = "map_layer_data_display_mode";
    private static final String KEY_TIME_DISPLAY_MODE = "map_layer_time_display_mode";
    private static final String KEY_SWEEPING_RADAR_GRID = "map_sweeping_radar_grid";

    /**
     * LinkedHashMap keeps Layer elements in document order; a repeated id replaces the earlier
     * layer but keeps its original position.
     */
    private final Map<String, Layer> mLayers = new LinkedHashMap<String, Layer>();
    /**
     * Layers without a layerId. They never enter mLayers, so getCurrentMapLayer can't return them.
     */
    private final List<Layer> mUnidentifiableLayers = new ArrayList<Layer>();
    private final List<OnRasterLayerSettingsChangedListener> mListeners = new ArrayList<OnRasterLayerSettingsChangedListener>();
    private String mFramesUrl;
    /**
     * The MapLayers default attribute, used while no layer id is stored.
     */
    private String mDefaultLayerId;

    WSIMapRasterLayerOverlaySettingsImpl(final WSIApp wsiApp, final WSIAppSettingsManager settingsManager) {
        super(wsiApp, settingsManager);
    }

    @Override
    public WSIAppSettingsParser createParser() {
        return new AbstractWSIAppSettingsParser<String>() {
            @Override
            protected String getTargetElementName() {
                return "MapLayers";
            }

            @Override
            protected void onParseElementStart(final Attributes attributes) {
                // Cleared in place: getMapLayers and getUnidentifiableMapLayers hand out these
                // same objects, so callers see the re-parsed contents.
                mLayers.clear();
                mUnidentifiableLayers.clear();
                mFramesUrl = attributes.getValue("", "framesUrl");
                mDefaultLayerId = attributes.getValue("", "default");
            }

            @Override
            protected void initSettingsElement(final Element elementRoot) {
                elementRoot.getChild("Layer").setStartElementListener(new StartElementListener() {
                    @Override
                    public void start(final Attributes attributes) {
                        final String id = attributes.getValue("", "id");
                        final String layerId = attributes.getValue("", "layerId");
                        final String legendUnit = attributes.getValue("", "legendUnit");
                        // For example, id radar with transparency 70 in the XML but 40 saved under
                        // map_layer_transparency_radar gets 40; with nothing saved it gets 70. A
                        // legendUnit value must name a Layer.LegendUnit constant or valueOf
                        // throws; an absent one means NONE.
                        final Layer layer = new Layer(new LayerDefinition(id), layerId == null ? null : new LayerID(layerId),
                                attributes.getValue("", "name"), attributes.getValue("", "warning"),
                                ResourceUtils.getDrawableResourceId(attributes.getValue("", "logo"), mContext, -1),
                                new LayerTransparency(mPrefsRef.get().getInt(KEY_TRANSPARENCY_PREFIX + id,
                                        ParserUtils.intValue(attributes.getValue("", "transparency"), 0))),
                                ParserUtils.getBooleanValue(attributes.getValue("", "loop")),
                                ParserUtils.getBooleanValue(attributes.getValue("", "future")),
                                attributes.getValue("", "legend"),
                                legendUnit == null ? Layer.LegendUnit.NONE : Layer.LegendUnit.valueOf(legendUnit));
                        // Only a null layerId decides the list, so an empty layerId still counts
                        // as identifiable.
                        if (layerId == null) {
                            mUnidentifiableLayers.add(layer);
                        } else {
                            mLayers.put(id, layer);
                        }
                    }
                });
            }
        };
    }

    @Override
    public Map<String, Layer> getMapLayers() {
        return mLayers;
    }

    @Override
    public Collection<Layer> getUnidentifiableMapLayers() {
        return mUnidentifiableLayers;
    }

    @Override
    public boolean isLayerIdentifiable(final Layer layer) {
        // Accepts null, so it can take getCurrentMapLayer's result directly.
        return layer != null && layer.getLayerID() != null;
    }

    @Override
    public String getFramesUrl() {
        return mFramesUrl;
    }

    @Override
    public Layer getCurrentMapLayer() {
        // Null when the stored or default id is not a key of mLayers, as before parsing, with no
        // default attribute, or when an unidentifiable layer's id was stored.
        return mLayers.get(mPrefsRef.get().getString(KEY_CURRENT_LAYER, mDefaultLayerId));
    }

    @Override
    public Layer getCurrentLayer() {
        return getCurrentMapLayer();
    }

    @Override
    public void setCurrentMapLayer(final Layer layer) {
        // Stores the definition id. For an unidentifiable layer that id is not in mLayers, so
        // getCurrentMapLayer then returns null.
        mPrefsRef.get().edit().putString(KEY_CURRENT_LAYER, layer.getLayerDefinition().getId()).commit();
        notifyListeners();
    }

    @Override
    public int getCurrentLayerTransparency() {
        final Layer layer = getCurrentMapLayer();
        // 0 when there is no current layer.
        return layer == null ? 0 : layer.getTransparency().getTransparencyValue();
    }

    @Override
    public void setCurrentLayerTransparency(final int transparency) {
        final Layer layer = getCurrentMapLayer();
        if (layer != null) {
            // Updates the in-memory layer as well, so the running map sees the value at once while
            // the preferences carry it to the next parse. Nothing happens without a current layer.
            layer.getTransparency().setTransparencyValue(transparency);
            mPrefsRef.get().edit().putInt(KEY_TRANSPARENCY_PREFIX + layer.getLayerDefinition().getId(), transparency).commit();
            notifyListeners();
        }
    }

    @Override
    public void setCurrentLayerDataDisplayMode(final LayerDataDisplayMode mode) {
        mPrefsRef.get().edit().putString(KEY_DATA_DISPLAY_MODE, mode.name()).commit();
        notifyListeners();
    }

    @Override
    public LayerTimeDisplayMode getCurrentLayerTimeDisplayMode() {
        // PAST until a mode is stored; a stored name must be a LayerTimeDisplayMode constant.
        return LayerTimeDisplayMode.valueOf(mPrefsRef.get().getString(KEY_TIME_DISPLAY_MODE, LayerTimeDisplayMode.PAST.name()));
    }

    @Override
    public void setCurrentLayerTimeDisplayMode(final LayerTimeDisplayMode mode) {
        mPrefsRef.get().edit().putString(KEY_TIME_DISPLAY_MODE, mode.name()).commit();
        notifyListeners();
    }

    @Override
    public void setCurrentSweepingRadarGrid(final SweepingRadarGrid grid) {
        // Only stored: no listener is told of this change.
        mPrefsRef.get().edit().putString(KEY_SWEEPING_RADAR_GRID, grid.name()).commit();
    }

    @Override
    public void addOnRasterLayerSettingsChangedListener(final OnRasterLayerSettingsChangedListener listener) {
        mListeners.add(listener);
        // A new listener is told the present settings at once, before any change happens.
        listener.onRasterLayerSettingsChanged(getRasterLayerSettings());
    }

    @Override
    public void removeOnRasterLayerSettingsChangedListener(final OnRasterLayerSettingsChangedListener listener) {
        mListeners.remove(listener);
    }

    private RasterLayerSettings getRasterLayerSettings() {
        // STATIC until a data display mode is stored. The snapshot is built fresh on each call
        // from the preferences.
        return new RasterLayerSettings(getCurrentMapLayer(),
                LayerDataDisplayMode.valueOf(mPrefsRef.get().getString(KEY_DATA_DISPLAY_MODE, LayerDataDisplayMode.STATIC.name())),
                getCurrentLayerTimeDisplayMode());
    }

    private void notifyListeners() {
        // Built once, so every listener gets the same object; the copy lets listeners unregister
        // during the callback.
        final RasterLayerSettings settings = getRasterLayerSettings();
        for (final OnRasterLayerSettingsChangedListener listener : new ArrayList<OnRasterLayerSettingsChangedListener>(mListeners)) {
            listener.onRasterLayerSettingsChanged(settings);
        }
    }
}
