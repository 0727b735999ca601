/*
 * Extends the settings contract with the headlines source and its freshness, plus a pair of calls
 * that bracket opening a headline's map.
 */
package com.belronor.android.framework.app.settings.headlines;

import com.belronor.android.framework.app.settings.WSIAppSettings;

/**
 * Where the headlines come from and how long they stay fresh.
 */
public interface WSIAppHeadlinesSettings extends WSIAppSettings {

    /**
     * The address the headlines are fetched from.
     */
    String getHeadlinesUrl();

    /**
     * @return how long fetched headlines stay fresh, in milliseconds
     */
    long getPollingInterval();

    /**
     * Keeps the user's map layer and overlays while a headline's map shows its own.
     */
    void onHeadlineItemOpened();

    /**
     * Gives back the map layer and overlays that the user had when the headline's map opened.
     */
    void onHeadlineItemClosed();
}
