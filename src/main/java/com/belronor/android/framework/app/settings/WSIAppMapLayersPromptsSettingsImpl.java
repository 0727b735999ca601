/*
 * Loads a map-layers prompt configuration from a MapLayersPrompt XML element and decides whether a
 * dialog asking the user to turn on the listed map layers should be shown. The inner parser,
 * returned by createParser, resets the outer fields when the element starts and fills them through
 * SAX listeners: per-language text maps, the layer id list, two flags and an end date.
 * showMapLayersPromptDialog compares the app version and layer list stored in preferences with the
 * current ones, checks whether any listed layer is off, and may store the current state.
 * onMapLayersPromptDialogWasShown stores that state after display. The message text has its LAYERS
 * macro filled by an inner provider that joins the names of the listed layers.
 */
package com.belronor.android.framework.app.settings;

import android.sax.Element;
import android.sax.ElementListener;
import android.sax.EndTextElementListener;
import android.sax.TextElementListener;
import android.text.TextUtils;
import android.util.Log;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.maplayerprompts.WSIAppMapLayersPromptsSettings;
import com.belronor.android.framework.map.AbstractWSIAppSettingsImpl;
import com.belronor.android.framework.map.AbstractWSIAppSettingsParser;
import com.belronor.android.framework.map.WSIAppSettingsParser;
import com.belronor.android.framework.map.settings.geodata.GeoOverlay;
import com.belronor.android.framework.map.settings.geodata.GeoOverlayCategory;
import com.belronor.android.framework.map.settings.geodata.GeoOverlaysGroupsHolder;
import com.belronor.android.framework.map.settings.geodata.WSIMapGeoDataOverlaySettings;
import com.belronor.android.framework.map.settings.rasterlayer.Layer;
import com.belronor.android.framework.map.settings.rasterlayer.WSIMapRasterLayerOverlaySettings;
import com.belronor.android.framework.utils.Macros;
import com.belronor.android.framework.utils.ParserUtils;
import com.belronor.android.framework.utils.TypedWrapper;
import com.belronor.android.framework.utils.WSIAppConstants;
import com.belronor.android.framework.utils.macros.AbstractMacrosReplacementProvider;
import com.belronor.android.framework.utils.macros.MacrosLayersReplacementProvider;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.xml.sax.Attributes;

class WSIAppMapLayersPromptsSettingsImpl extends AbstractWSIAppSettingsImpl
        implements WSIAppMapLayersPromptsSettings
{
    /**
     * Preferences key for the layer id list, saved as a JSON array string, from the last time the
     * prompt state was stored; written by saveMapLayersPromptsSettings and read by
     * isMapLayersPromptsSettingsChanged.
     */
    private static final String PERVIOUS_SETTINGS = "map_layers_prompts_pervious_settings";

    /**
     * Preferences key for the app version string stored with the prompt state; while it is absent,
     * getAppVersionForWhichDialogWasShown returns null and every version counts as changed.
     */
    private static final String APP_VERSION_MAP_LAYERS_PROMPT_DIALOG_WAS_SHOWN = "app_version_map_layers_prompt_dialog_was_shown";

    /**
     * Text maps keyed by locale code from SUPPORTED_LOCALES, in parse order; a value is null when
     * the XML element lacks that locale's attribute, and getLocalizedString skips such values only
     * for the first two lookups.
     */
    private Map<String, String> mLocalizedTitles;
    private Map<String, String> mLocalizedAcceptButtonTexts;
    private Map<String, String> mLocalizedIgnoreButtonTexts;
    private Map<String, String> mLocalizedMessages;

    /**
     * Both flags and the end date are reset to false/0 for each parse; an end date of 0 makes now
     * < mPromptEndDate false, so a config without PromptEndDate never shows the prompt.
     */
    private boolean mPromptShowForFreshInstalls;
    private boolean mPromptShowEvenIfAllLayersEnabled;
    private long mPromptEndDate;

    /**
     * Stays null unless a PromptLayerIds element was parsed; null and empty are handled the same
     * by haveLayersToEnable and getLayers, but isMapLayersPromptsSettingsChanged compares null
     * against the stored list.
     */
    private List<String> mLayersIdList;

    /**
     * Passed to Macros.LAYERS so the message's layer macro is filled from this object's current
     * layer list and layer states at the time of the call.
     */
    private final MacrosLayersReplacementProvider mPromptReplacementProvider = new MacrosMapLayersPromptReplacementProviderImpl();

    WSIAppMapLayersPromptsSettingsImpl(WSIApp wsiApp, WSIAppSettingsManager settingsManager) {
        super(wsiApp, settingsManager);
    }

    @Override
    public WSIAppSettingsParser createParser() {
        return new WSIMapLayersPromptsSettingsParser();
    }

    @Override
    public List<String> getMapLayersPromptLayersIdList() {
        return mLayersIdList;
    }

    @Override
    public String getMapLayersPromptTitle() {
        return getLocalizedString(mLocalizedTitles);
    }

    @Override
    public String getMapLayersPromptMessage() {
        // The localized message is chosen first, then macros are resolved in it, so every language
        // variant can use the same layer-list macro.
        return Macros.LAYERS.resolveMacros(getLocalizedString(mLocalizedMessages),
                mPromptReplacementProvider);
    }

    @Override
    public String getMapLayersPromptAcceptButtonText() {
        return getLocalizedString(mLocalizedAcceptButtonTexts);
    }

    @Override
    public String getMapLayersPromptIgnoreButtonText() {
        return getLocalizedString(mLocalizedIgnoreButtonTexts);
    }

    @Override
    public boolean getMapLayersPromptShowForFreshInstalls() {
        return mPromptShowForFreshInstalls;
    }

    @Override
    public boolean getMapLayersPromptShowEvenIfAllLayersEnabled() {
        return mPromptShowEvenIfAllLayersEnabled;
    }

    @Override
    public long getMapLayersPromptEndDate() {
        return mPromptEndDate;
    }

    @Override
    public void onMapLayersPromptDialogWasShown() {
        // Storing the current version and layer list makes the next showMapLayersPromptDialog see
        // no version change, so the dialog is not offered again until the app version changes.
        handleMapLayersPromptDialogShowing(mLayersIdList);
    }

    @Override
    public boolean showMapLayersPromptDialog() {
        final String previosyUsedIntVersion = getAppVersionForWhichDialogWasShown();
        final String actualVersion = mWsiApp.getActualVersionString();
        // When nothing was stored yet, previosyUsedIntVersion is null and equals(null) is false,
        // so the version counts as changed.
        final boolean appVersionChanged = !actualVersion.equals(previosyUsedIntVersion);

        // Fresh-install case: only on the initial install version, only if the config allows it,
        // and only once per version.
        final boolean shownForFreshInstalls = mWsiApp.isInitialInstallVersion()
                && mPromptShowForFreshInstalls
                && appVersionChanged;

        // Upgrade case: needs a new version and a layer list that differs from the stored one (or
        // nothing stored); it is excluded on the initial install version so the two cases never
        // overlap.
        final boolean dialogSettingsChanged = appVersionChanged
                && isMapLayersPromptsSettingsChanged(mLayersIdList)
                && !mWsiApp.isInitialInstallVersion();

        final boolean haveLayersToEnable = haveLayersToEnable(mLayersIdList);

        final long now = System.currentTimeMillis();

        // Example: stored version 1.0 with list [a], now version 1.1 with list [a, b] where b is
        // off, not an initial install, end date in the future: dialogSettingsChanged and
        // haveLayersToEnable are true, so this returns true.
        final boolean showNow = (shownForFreshInstalls || dialogSettingsChanged)
                && (haveLayersToEnable || getMapLayersPromptShowEvenIfAllLayersEnabled())
                && now < mPromptEndDate;

        // Store the current state when settings changed or nothing was stored yet,
        // unless the dialog is about to be shown for a fresh install.
        if (((!haveLayersToEnable && !getMapLayersPromptShowEvenIfAllLayersEnabled())
                || now >= mPromptEndDate
                || !shownForFreshInstalls)
                && (dialogSettingsChanged || previosyUsedIntVersion == null || mLayersIdList == null))
        {
            // In that example the condition holds, because dialogSettingsChanged is true and
            // shownForFreshInstalls is false, so the new version and list are stored at once and a
            // second call returns false. A fresh-install dialog that will be shown is stored later
            // through onMapLayersPromptDialogWasShown.
            handleMapLayersPromptDialogShowing(mLayersIdList);
        }

        return showNow;
    }

    /**
     * Writes the version and the layer list as two separate commits; both are needed, because
     * showMapLayersPromptDialog needs a version change and also a list change before it treats the
     * settings as changed.
     */
    private void handleMapLayersPromptDialogShowing(List<String> layersIdList) {
        mPrefsRef.get().edit().putString(APP_VERSION_MAP_LAYERS_PROMPT_DIALOG_WAS_SHOWN,
                mWsiApp.getActualVersionString()).commit();

        saveMapLayersPromptsSettings(layersIdList);
    }

    /**
     * Fallback order: device language, then WSIAppConstants.DEFAULT_LOCALE, then the first value
     * in insertion order. Example: device language missing and default missing gives the value of
     * the first SUPPORTED_LOCALES entry, which may itself be null. A null or empty map returns
     * null.
     */
    private String getLocalizedString(Map<String, String> localizedStrings) {
        String result = null;

        if (localizedStrings != null && !localizedStrings.isEmpty()) {
            result = localizedStrings.get(Locale.getDefault().getLanguage());

            if (TextUtils.isEmpty(result)) {
                result = localizedStrings.get(WSIAppConstants.DEFAULT_LOCALE.getLanguage());

                if (TextUtils.isEmpty(result)) {
                    Iterator<String> it = localizedStrings.values().iterator();
                    if (it.hasNext()) {
                        result = it.next();
                    }
                }
            }
        }

        return result;
    }

    /**
     * A layer counts as enabled if it is the current raster map layer, if the geo data settings
     * report it enabled, or if it is the enabled category of any available geo overlay; the first
     * match returns.
     */
    private boolean isLayerOverlayEnabled(String layerId) {
        final WSIMapRasterLayerOverlaySettings mapLayersSettings = mSettingsManager
                .getSettings(WSIMapRasterLayerOverlaySettings.class);
        boolean layerEnabled = false;

        Layer currentMapLayer = mapLayersSettings.getCurrentMapLayer();
        if (currentMapLayer != null) {
            // Only the single current raster layer is compared, so other raster layers in the list
            // count as disabled here.
            layerEnabled = currentMapLayer.getLayerID().getLayerIdentifier().equals(layerId);
            if (layerEnabled) {
                return layerEnabled;
            }
        }

        final WSIMapGeoDataOverlaySettings mapGeoDataOverlaySettings = mSettingsManager
                .getSettings(WSIMapGeoDataOverlaySettings.class);

        if (mapGeoDataOverlaySettings.isOverlayEnabled(layerId)) {
            return true;
        }

        final GeoOverlaysGroupsHolder geoOverlaysList = mapGeoDataOverlaySettings.getGeoOverlays();

        // Category ids are matched too, so a prompt can name a single category of a geo overlay as
        // its layer id.
        for (GeoOverlay geoOverlay : geoOverlaysList.getAvailableGeoOverlays()) {
            GeoOverlayCategory enabledGeoOverlayCategory = mapGeoDataOverlaySettings
                    .getEnabledGeoOverlayCategory(geoOverlay);
            layerEnabled = enabledGeoOverlayCategory != null
                    && enabledGeoOverlayCategory.getOverlayIdentifier().equals(layerId);

            if (layerEnabled) {
                break;
            }
        }
        return layerEnabled;
    }

    /**
     * Looks the id up as a raster layer, then as a geo overlay, then as a category of any
     * available geo overlay, and returns the first name found, or null when the id matches none of
     * them.
     */
    private String getLayerName(String layerId) {
        String layerName = null;

        final WSIMapRasterLayerOverlaySettings mapLayersSettings = mSettingsManager
                .getSettings(WSIMapRasterLayerOverlaySettings.class);

        Layer layer = mapLayersSettings.getMapLayers().get(layerId);
        if (layer != null) {
            layerName = layer.getName();
        }
        else {
            // Look for layer in geo data overlays settings.
            final WSIMapGeoDataOverlaySettings mapGeoDataOverlaySettings = mSettingsManager
                    .getSettings(WSIMapGeoDataOverlaySettings.class);

            GeoOverlay geoOverlay = mapGeoDataOverlaySettings.getGeoOverlay(layerId);
            if (geoOverlay != null) {
                // If found geo data overlay.
                layerName = geoOverlay.getName();
            }
            else {
                // Look for layer in geo data categories.
                boolean layerFound = false;
                final GeoOverlaysGroupsHolder geoOverlaysList = mapGeoDataOverlaySettings
                        .getGeoOverlays();
                for (GeoOverlay geoOverlayy : geoOverlaysList.getAvailableGeoOverlays()) {
                    if (geoOverlayy.getCategories() != null) {
                        for (GeoOverlayCategory geoOverlayCategory : geoOverlayy.getCategories()) {
                            // layerId is the receiver, so categories with a null identifier are
                            // skipped, not dereferenced.
                            if (layerId.equals(geoOverlayCategory.getOverlayIdentifier())) {
                                // We found wanted category.
                                layerName = geoOverlayCategory.getName();
                                layerFound = true;
                                break;
                            }
                        }
                    }
                    // The inner break leaves only the category loop; this flag stops the outer
                    // overlay loop as well.
                    if (layerFound) {
                        break;
                    }
                }
            }
        }

        return layerName;
    }

    /**
     * Check if any layer from given layer list is disabled.
     * 
     * @param layersIds List of layer IDs
     * @return true - one of layers is disabled, false all layers are enabled.
     */
    private boolean haveLayersToEnable(List<String> layersIds) {
        // A null or empty list returns false, so showing the dialog then depends on
        // PromptShowEvenIfAllLayersEnabled.
        boolean areLayersDisabled = false;
        if (layersIds != null && !layersIds.isEmpty()) {
            for (String layerId : layersIds) {
                areLayersDisabled = !isLayerOverlayEnabled(layerId);
                if (areLayersDisabled) {
                    break;
                }
            }
        }
        return areLayersDisabled;
    }

    /**
     * @return true if no settings are stored in preferences or the stored layer list differs
     *         from the given one, false if they are equal or can't be read
     */
    private boolean isMapLayersPromptsSettingsChanged(List<String> layers) {
        boolean isMapLayersPromptSettingsConfigured = true;
        // An empty stored string, which saveMapLayersPromptsSettings writes for a null list, is
        // treated like nothing stored, so the result is true.
        final String previosSettingsStr = mPrefsRef.get().getString(PERVIOUS_SETTINGS, null);
        if (!TextUtils.isEmpty(previosSettingsStr)) {
            try {
                final JSONArray previousConfiguredLayers = new JSONArray(previosSettingsStr);
                final List<String> layerIDs = new ArrayList<String>();

                for (int i = 0; i < previousConfiguredLayers.length(); i++) {
                    layerIDs.add(previousConfiguredLayers.getString(i));
                }

                // List equality depends on order: stored [a, b] and current [b, a] count as
                // changed, and a current null list always differs from a parsed stored list.
                isMapLayersPromptSettingsConfigured = !layerIDs.equals(layers);
            }
            catch (JSONException e) {
                if (AppConfigInfo.DEBUG) {
                    Log.e(mTag, "Can't read saved settings from preferences,", e);
                }
                // An unreadable stored value counts as unchanged, so an upgrade alone cannot
                // trigger the dialog until the value is overwritten.
                isMapLayersPromptSettingsConfigured = false;
            }
        }

        return isMapLayersPromptSettingsConfigured;
    }

    /**
     * A null list is saved as an empty string instead of a JSON array; the next change check reads
     * that as nothing stored.
     */
    private void saveMapLayersPromptsSettings(List<String> layersIdList) {
        final String data;
        if (layersIdList == null) {
            data = "";
        }
        else {
            data = new JSONArray(layersIdList).toString();
        }

        mPrefsRef.get().edit().putString(PERVIOUS_SETTINGS, data).commit();
    }

    private String getAppVersionForWhichDialogWasShown() {
        return mPrefsRef.get().getString(APP_VERSION_MAP_LAYERS_PROMPT_DIALOG_WAS_SHOWN, null);
    }

    /**
     * Writes straight into the outer instance's fields, so parsing replaces the prompt state that
     * the getters and showMapLayersPromptDialog read.
     */
    private class WSIMapLayersPromptsSettingsParser extends
            AbstractWSIAppSettingsParser<String>
    {
        private static final String E_MAP_LAYERS_PROMPTS_MAP_LAYERS_PROMPT = "MapLayersPrompt";

        private static final String E_MAP_LAYERS_PROMPTS_LAYER_IDS = "PromptLayerIds";

        private static final String E_MAP_LAYERS_PROMPTS_LAYER_ID = "LayerID";

        private static final String E_MAP_LAYERS_PROMPTS_ACCEPT_BUTTON_TEXT = "PromptAcceptButtonText";
        private static final String E_MAP_LAYERS_PROMPTS_IGNORE_BUTTON_TEXT = "PromptIgnoreButtonText";

        private static final String E_MAP_LAYERS_PROMPTS_TITLE = "PromptTitle";
        private static final String E_MAP_LAYERS_PROMPTS_MESSAGE = "PromptMessage";

        private static final String E_MAP_LAYERS_PROMPTS_SHOW_FOR_FRESH_INSTALLS = "PromptShowForFreshInstalls";
        private static final String E_MAP_LAYERS_PROMPTS_SHOW_EVEN_IF_ALL_LAYERS_ENABLED = "PromptShowEvenIfAllLayersEnabled";

        private static final String E_MAP_LAYERS_PROMPTS_END_DATE = "PromptEndDate";

        @Override
        protected void onParseElementStart(Attributes attributes) {
            // Each MapLayersPrompt element starts from empty texts, no layer list and false/0
            // defaults, so values from an earlier parse don't leak into a config that omits them.
            WSIAppMapLayersPromptsSettingsImpl.this.mLayersIdList = null;
            // New maps, not cleared old ones, so each parse starts its text maps from scratch.
            WSIAppMapLayersPromptsSettingsImpl.this.mLocalizedTitles = new LinkedHashMap<String, String>(
                    2);
            WSIAppMapLayersPromptsSettingsImpl.this.mLocalizedMessages = new LinkedHashMap<String, String>(
                    2);

            WSIAppMapLayersPromptsSettingsImpl.this.mLocalizedAcceptButtonTexts = new LinkedHashMap<String, String>(
                    2);
            WSIAppMapLayersPromptsSettingsImpl.this.mLocalizedIgnoreButtonTexts = new LinkedHashMap<String, String>(
                    2);

            WSIAppMapLayersPromptsSettingsImpl.this.mPromptShowForFreshInstalls = false;
            WSIAppMapLayersPromptsSettingsImpl.this.mPromptShowEvenIfAllLayersEnabled = false;
            WSIAppMapLayersPromptsSettingsImpl.this.mPromptEndDate = 0;
        }

        @Override
        protected void initSettingsElement(Element elementRoot) {
            // All child listeners hang off the MapLayersPrompt element named by
            // getTargetElementName.
            initMapLayersPrompt(elementRoot);
        }

        @Override
        protected String getTargetElementName() {
            return E_MAP_LAYERS_PROMPTS_MAP_LAYERS_PROMPT;
        }

        private void initMapLayersPrompt(Element mapLayersPromp) {

            Element layerIds = mapLayersPromp.getChild(E_MAP_LAYERS_PROMPTS_LAYER_IDS);
            // Holds the list under construction between the start and end of PromptLayerIds,
            // because the anonymous listeners cannot assign a local variable.
            final TypedWrapper<List<String>> layerIdsList = new TypedWrapper<List<String>>();
            layerIds.setElementListener(new ElementListener() {

                @Override
                public void start(Attributes attributes) {
                    // A fresh list per PromptLayerIds element, so a repeated element replaces the
                    // earlier list instead of adding to it.
                    layerIdsList.v = new ArrayList<String>();
                }

                @Override
                public void end() {
                    // The list is published only when the element closes; an empty PromptLayerIds
                    // gives an empty list, not null.
                    mLayersIdList = layerIdsList.v;
                    layerIdsList.v = null;
                }
            });

            layerIds.getChild(E_MAP_LAYERS_PROMPTS_LAYER_ID).setEndTextElementListener(
                    new EndTextElementListener() {

                        @Override
                        public void end(String body) {
                            // Registered only as a child of PromptLayerIds, so LayerID elements
                            // elsewhere are ignored; the body text is added as is, without
                            // trimming.
                            layerIdsList.v.add(body);
                        }
                    });

            // The localized texts come from attributes named after each SUPPORTED_LOCALES entry,
            // not from the element body; the empty end handlers ignore the body. A missing
            // attribute stores null for that locale.
            mapLayersPromp.getChild(E_MAP_LAYERS_PROMPTS_ACCEPT_BUTTON_TEXT)
                    .setTextElementListener(new TextElementListener() {

                        @Override
                        public void end(String body) {
                        }

                        @Override
                        public void start(Attributes attributes) {
                            for (String locale : SUPPORTED_LOCALES) {
                                addMapLayersPromptAcceptButtonText(locale,
                                        attributes.getValue("", locale));
                            }
                        }
                    });

            mapLayersPromp.getChild(E_MAP_LAYERS_PROMPTS_END_DATE).setEndTextElementListener(
                    new EndTextElementListener() {

                        @Override
                        public void end(String promptEndDateText) {
                            // java.sql.Date inherits the static java.util.Date.parse, which
                            // returns milliseconds since the epoch and throws
                            // IllegalArgumentException for text it cannot parse.
                            mPromptEndDate = Date.parse(promptEndDateText);
                        }
                    });

            mapLayersPromp.getChild(E_MAP_LAYERS_PROMPTS_IGNORE_BUTTON_TEXT)
                    .setTextElementListener(new TextElementListener() {

                        @Override
                        public void end(String body) {
                        }

                        @Override
                        public void start(Attributes attributes) {
                            for (String locale : SUPPORTED_LOCALES) {
                                addMapLayersPromptIgnoreButtonText(locale,
                                        attributes.getValue("", locale));
                            }
                        }
                    });

            mapLayersPromp.getChild(E_MAP_LAYERS_PROMPTS_MESSAGE).setTextElementListener(
                    new TextElementListener() {

                        @Override
                        public void end(String body) {
                        }

                        @Override
                        public void start(Attributes attributes) {
                            for (String locale : SUPPORTED_LOCALES) {
                                addMapLayersPromptMessage(locale,
                                        attributes.getValue("", locale));
                            }
                        }
                    });

            mapLayersPromp.getChild(E_MAP_LAYERS_PROMPTS_SHOW_EVEN_IF_ALL_LAYERS_ENABLED)
                    .setEndTextElementListener(new EndTextElementListener() {

                        @Override
                        public void end(String promptShowEvenIfAllLayersEnabledText) {
                            // Replaces the false set in onParseElementStart only when the element
                            // is present.
                            mPromptShowEvenIfAllLayersEnabled = ParserUtils.booleanValue(promptShowEvenIfAllLayersEnabledText);
                        }
                    });

            mapLayersPromp.getChild(E_MAP_LAYERS_PROMPTS_SHOW_FOR_FRESH_INSTALLS)
                    .setEndTextElementListener(new EndTextElementListener() {

                        @Override
                        public void end(String promptShowForFreshInstallsText) {
                            // Same pattern as above: the parsed value replaces the false default
                            // only when the element is present.
                            mPromptShowForFreshInstalls = ParserUtils.booleanValue(promptShowForFreshInstallsText);
                        }
                    });

            mapLayersPromp.getChild(E_MAP_LAYERS_PROMPTS_TITLE).setTextElementListener(
                    new TextElementListener() {

                        @Override
                        public void end(String body) {
                        }

                        @Override
                        public void start(Attributes attributes) {
                            for (String locale : SUPPORTED_LOCALES) {
                                addMapLayersPromptTitle(locale,
                                        attributes.getValue("", locale));
                            }
                        }
                    });
        }

        private void addMapLayersPromptTitle(String locale, String promptTitle) {
            // put overwrites, so a repeated PromptTitle element keeps the last value for each
            // locale.
            mLocalizedTitles.put(locale, promptTitle);
        }

        private void addMapLayersPromptMessage(String locale, String promptMessage) {
            mLocalizedMessages.put(locale, promptMessage);
        }

        private void addMapLayersPromptAcceptButtonText(String locale,
                String promptAcceptButtonText)
        {
            mLocalizedAcceptButtonTexts.put(locale, promptAcceptButtonText);
        }

        private void addMapLayersPromptIgnoreButtonText(String locale,
                String promptIgnoreButtonText)
        {
            mLocalizedIgnoreButtonTexts.put(locale, promptIgnoreButtonText);
        }
    }

    /**
     * Supplies the layer-list text for the LAYERS macro in the prompt message, reading the outer
     * layer list and live layer states each time getLayers runs.
     */
    private class MacrosMapLayersPromptReplacementProviderImpl extends
            AbstractMacrosReplacementProvider implements MacrosLayersReplacementProvider
    {

        /**
         * Together these produce lists such as "A, B and C" in getLayers.
         */
        private static final String LAYERS_STRING_LAST_SEPARATOR = " and ";
        private static final String LAYERS_STRING_MID_SEPARATOR = ", ";

        @Override
        public boolean isMacrosMapLayersPromptReplacementProvider() {
            return true;
        }

        @Override
        public MacrosLayersReplacementProvider asMacrosMapLayersPromptReplacementProvider() {
            return this;
        }

        @Override
        public String getLayers() {
            // A null or empty layer list gives null rather than an empty string.
            String result = null;
            if (mLayersIdList != null && !mLayersIdList.isEmpty()) {
                boolean anyOverlayDisabled = false;

                // Check if any layer is disabled.
                boolean isAllLayersEnabled = false;
                // Stops at the first disabled layer; anyOverlayDisabled is false only when every
                // listed layer is enabled.
                for (Iterator<String> it = mLayersIdList.iterator(); it.hasNext();) {
                    isAllLayersEnabled = isLayerOverlayEnabled(it.next());
                    anyOverlayDisabled = !isAllLayersEnabled;
                    if (anyOverlayDisabled) {
                        break;
                    }
                }

                // Format layer names to string: item1, item2 and item3.
                List<String> overlays = new ArrayList<String>();
                for (Iterator<String> it = mLayersIdList.iterator(); it.hasNext();) {
                    String layerId = it.next();
                    boolean needToAddToList = true;
                    // When some layer is off, enabled layers are skipped so the message names only
                    // layers still to turn on; when all are on, every layer is named.
                    if (anyOverlayDisabled
                            && isLayerOverlayEnabled(layerId))
                    {
                        needToAddToList = false;
                    }
                    if (needToAddToList) {
                        final String layerName = getLayerName(layerId);
                        // Ids that getLayerName cannot resolve are dropped, so the result can be
                        // shorter than the id list and can be empty.
                        if (layerName != null) {
                            overlays.add(layerName);
                        }
                    }
                }

                StringBuilder sb = new StringBuilder();
                // Example: [Radar, Clouds, Snow] gives "Radar, Clouds and Snow"; two names give
                // "Radar and Clouds"; one gives "Radar"; none gives an empty string.
                for (int i = 0; i < overlays.size(); i++) {
                    sb.append(overlays.get(i));
                    if (i != overlays.size() - 1) {
                        if (i == overlays.size() - 2) {
                            sb.append(LAYERS_STRING_LAST_SEPARATOR);
                        }
                        else {
                            sb.append(LAYERS_STRING_MID_SEPARATOR);
                        }
                    }
                }
                result = sb.toString();
            }
            return result;
        }

    }

}
