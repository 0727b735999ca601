/*
 * Describes the prompt's text, the layer ids it turns on and the rules for showing it. Those rules
 * cover fresh installs, layers that are already enabled, an end date and a record of the prompt
 * having been shown.
 */
package com.belronor.android.framework.app.settings.maplayerprompts;

import com.belronor.android.framework.app.settings.WSIAppSettings;

import java.util.List;

/**
 * The prompt that offers the user to turn on configured map layers, and when it shows.
 */
public interface WSIAppMapLayersPromptsSettings extends WSIAppSettings {

    /**
     * @return the ids of the raster layers, geo overlays and overlay categories to turn on
     */
    List<String> getMapLayersPromptLayersIdList();

    String getMapLayersPromptTitle();

    String getMapLayersPromptMessage();

    String getMapLayersPromptAcceptButtonText();

    String getMapLayersPromptIgnoreButtonText();

    boolean getMapLayersPromptShowForFreshInstalls();

    boolean getMapLayersPromptShowEvenIfAllLayersEnabled();

    long getMapLayersPromptEndDate();

    /**
     * To be called once the prompt has been shown.
     */
    void onMapLayersPromptDialogWasShown();

    /**
     * @return whether the prompt is to show now
     */
    boolean showMapLayersPromptDialog();
}
