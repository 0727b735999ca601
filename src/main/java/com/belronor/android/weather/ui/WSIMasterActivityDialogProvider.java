/*
 * Builds, for the master activity's screens, a new-surveys dialog and a map-layers prompt and
 * registers both with the navigator under each screen's id. A single static instance is kept for
 * the current activity and is listening to the surveys manager from its constructor onward. When
 * the surveys manager reports a successful update with unviewed new surveys and the survey
 * settings allow it, the instance shows the new-surveys dialog. The prompt's accept button turns
 * on each listed layer id as a raster layer, a geo overlay or a geo overlay category, then closes.
 */
package com.belronor.android.weather.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.maplayerprompts.WSIAppMapLayersPromptsSettings;
import com.belronor.android.framework.app.settings.survey.WSIAppSurveySettings;
import com.belronor.android.framework.app.survey.SurveysManager;
import com.belronor.android.framework.app.survey.SurveysUpdateListener;
import com.belronor.android.framework.app.ui.dialogs.CustomDialogFragmentBuilder;
import com.belronor.android.framework.app.ui.dialogs.DialogBuildersFactory;
import com.belronor.android.framework.map.settings.geodata.GeoOverlay;
import com.belronor.android.framework.map.settings.geodata.GeoOverlayCategory;
import com.belronor.android.framework.map.settings.geodata.WSIMapGeoDataOverlaySettings;
import com.belronor.android.framework.map.settings.rasterlayer.Layer;
import com.belronor.android.framework.map.settings.rasterlayer.WSIMapRasterLayerOverlaySettings;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.framework.utils.WSIAppComponentsProvider;
import com.belronor.android.weather.ui.dialogs.survey.ActiveSurveysNotificationDialogView;

import java.util.List;

/**
 * Registers the dialogs that the master activity shows over any of its screens: the new-surveys
 * dialog, shown when new surveys arrive and the user wants to be told of them, and the map layers
 * prompt, which offers to turn on the configured map layers.
 */
public class WSIMasterActivityDialogProvider implements SurveysUpdateListener {

    static final int NEW_SURVEYS_DIALOG_ID = 10031;
    public static final int MAP_LAYERS_PROMPT_DIALOG_ID = 10033;

    /**
     * Holds the provider for the last activity passed to getInstance, together with its survey
     * listener registration.
     */
    private static WSIMasterActivityDialogProvider sInstance;

    private final WSIApp mWsiApp;
    private final WSIAppComponentsProvider mComponentsProvider;
    private final FragmentActivity mActivity;

    private WSIMasterActivityDialogProvider(final WSIApp wsiApp, final WSIAppComponentsProvider componentsProvider,
            final FragmentActivity activity) {
        mWsiApp = wsiApp;
        mComponentsProvider = componentsProvider;
        mActivity = activity;
        // Registration starts here; getInstance removes it before it replaces the instance, so
        // only the current instance reacts to survey updates.
        mComponentsProvider.getSurveysManager().addSurveysUpdateListener(this);
    }

    /**
     * @return the provider of the activity, made anew when the activity is another
     */
    public static WSIMasterActivityDialogProvider getInstance(final WSIApp wsiApp,
            final WSIAppComponentsProvider componentsProvider, final FragmentActivity activity) {
        // Activities are compared by reference: the same activity gets the existing instance back,
        // and any other activity gets a new one.
        if (sInstance == null || sInstance.mActivity != activity) {
            if (sInstance != null) {
                sInstance.mComponentsProvider.getSurveysManager().removeSurveysUpdateListener(sInstance);
            }
            sInstance = new WSIMasterActivityDialogProvider(wsiApp, componentsProvider, activity);
        }
        return sInstance;
    }

    /**
     * Registers the dialogs that the screen may show.
     */
    public void initDialogFragmentBuilders(final DestinationEndPoint screenId) {
        // Read once when the builders are registered; the dialog's content factory reuses these
        // objects each time the dialog is built.
        final SurveysManager surveysManager = mComponentsProvider.getSurveysManager();
        final WSIAppSurveySettings surveySettings = mWsiApp.getSettingsManager().getSettings(WSIAppSurveySettings.class);
        // Each dialog is registered under the given screen id, so this must be called for every
        // screen that may show it.
        mComponentsProvider.getNavigator().addDialogBuilder(DialogBuildersFactory.createCustomDialogFragmentBuilder(mActivity,
                mComponentsProvider.getNavigator(), NEW_SURVEYS_DIALOG_ID, new CustomDialogFragmentBuilder.ContentFactory() {
                    @Override
                    public View createContent(final Context context) {
                        return new ActiveSurveysNotificationDialogView(context, surveysManager, surveySettings,
                                mComponentsProvider.getNavigator(), NEW_SURVEYS_DIALOG_ID, screenId);
                    }
                }), NEW_SURVEYS_DIALOG_ID, screenId);
        mComponentsProvider.getNavigator().addDialogBuilder(DialogBuildersFactory.createCustomDialogFragmentBuilder(mActivity,
                mComponentsProvider.getNavigator(), MAP_LAYERS_PROMPT_DIALOG_ID, new CustomDialogFragmentBuilder.ContentFactory() {
                    @Override
                    public View createContent(final Context context) {
                        return createMapLayersPromptContent(context);
                    }
                }), MAP_LAYERS_PROMPT_DIALOG_ID, screenId);
    }

    private View createMapLayersPromptContent(final Context context) {
        final WSIAppMapLayersPromptsSettings prompt = mWsiApp.getSettingsManager().getSettings(WSIAppMapLayersPromptsSettings.class);
        final LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        final TextView title = new TextView(context);
        title.setText(prompt.getMapLayersPromptTitle());
        title.setTypeface(Typeface.DEFAULT_BOLD);
        content.addView(title);
        final TextView message = new TextView(context);
        message.setText(prompt.getMapLayersPromptMessage());
        content.addView(message);
        final Button accept = new Button(context);
        accept.setText(prompt.getMapLayersPromptAcceptButtonText());
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Turns the layers on before dismissing the prompt, in the order the settings list
                // them.
                enableMapLayers(prompt.getMapLayersPromptLayersIdList());
                mComponentsProvider.getNavigator().dismissDialog(MAP_LAYERS_PROMPT_DIALOG_ID);
            }
        });
        content.addView(accept);
        final Button ignore = new Button(context);
        ignore.setText(prompt.getMapLayersPromptIgnoreButtonText());
        ignore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mComponentsProvider.getNavigator().dismissDialog(MAP_LAYERS_PROMPT_DIALOG_ID);
            }
        });
        content.addView(ignore);
        // Marks the prompt as shown whenever its content is built, before the user picks either
        // button.
        prompt.onMapLayersPromptDialogWasShown();
        return content;
    }

    /**
     * Turns on each id's raster layer, geo overlay (in its enabled or else its first category) or
     * geo overlay category.
     */
    private void enableMapLayers(final List<String> layerIds) {
        final WSIMapRasterLayerOverlaySettings rasterSettings = mWsiApp.getSettingsManager().getSettings(WSIMapRasterLayerOverlaySettings.class);
        final WSIMapGeoDataOverlaySettings geoSettings = mWsiApp.getSettingsManager().getSettings(WSIMapGeoDataOverlaySettings.class);
        // layerIds must not be null; an empty list changes nothing.
        for (final String layerId : layerIds) {
            final Layer layer = rasterSettings.getMapLayers().get(layerId);
            if (layer != null) {
                // A raster layer id makes that layer the current one; when several ids are raster
                // layers, each match calls setCurrentMapLayer again.
                rasterSettings.setCurrentMapLayer(layer);
                continue;
            }
            final GeoOverlay layerGeoOverlay = geoSettings.getGeoOverlay(layerId);
            if (layerGeoOverlay != null) {
                geoSettings.setGeoOverlayEnabled(layerGeoOverlay, true, geoSettings.getEnabledGeoOverlayCategory(layerGeoOverlay));
                continue;
            }
            // Only ids that matched neither a raster layer nor an overlay reach this search, which
            // continues after a match, so every overlay with a category of this id is enabled with
            // that category.
            for (final GeoOverlay geoOverlay : geoSettings.getGeoOverlays().getAvailableGeoOverlays()) {
                for (final GeoOverlayCategory category : geoOverlay.getCategories()) {
                    if (category.getOverlayIdentifier().equals(layerId)) {
                        geoSettings.setGeoOverlayEnabled(geoOverlay, true, category);
                    }
                }
            }
        }
    }

    @Override
    public void onPreSurveysUpdate() {
    }

    @Override
    public void onSurveysUpdateSucceeded(final boolean loadedNewSurveys) {
        // All three conditions must hold; because && short-circuits, the unviewed count and the
        // survey settings are read only when the update brought new surveys.
        if (loadedNewSurveys && mComponentsProvider.getSurveysManager().getCountOfUnviewedSurveys() > 0
                && mWsiApp.getSettingsManager().getSettings(WSIAppSurveySettings.class).showSurveysNotificationAlert()) {
            mComponentsProvider.getNavigator().showDialog(NEW_SURVEYS_DIALOG_ID);
        }
    }

    @Override
    public void onSurveysUpdateFailed() {
    }
}
