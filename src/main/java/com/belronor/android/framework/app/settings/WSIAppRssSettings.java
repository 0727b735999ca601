/*
 * Read-only view of the RSS configuration: how often to poll, which feed URLs to fetch and how
 * many text lines an item shows.
 */
package com.belronor.android.framework.app.settings;

import com.belronor.android.framework.map.settings.Polling;

import java.util.Set;

/**
 * The blog's RSS feeds.
 */
public interface WSIAppRssSettings extends WSIAppSettings {

    Polling getRSSPolling();

    /**
     * @return the feeds' addresses, in order
     */
    Set<String> getRssURLs();

    /**
     * @return how many lines of an item's text the list shows
     */
    int getNumberOfLines();
}
