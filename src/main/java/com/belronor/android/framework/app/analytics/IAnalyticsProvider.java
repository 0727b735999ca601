/*
 * Lists the callbacks through which the app reports sessions, page views, events, media and feed
 * opens, layer choices, errors and version details to an analytics service.
 */
package com.belronor.android.framework.app.analytics;

import android.content.Context;

import com.belronor.android.framework.app.ui.navigation.Navigator;

/**
 * Reports what the user does to an analytics service.
 */
public interface IAnalyticsProvider {

    void onStartSession(Context context);

    void onEndSession(Context context);

    void onPageView();

    void onEvent(String event);

    void onPageOpen(IApplicationEvent event);

    /**
     * Same as the single-argument form, plus the navigation action that led to the page.
     */
    void onPageOpen(IApplicationEvent event, Navigator.NavigationAction action);

    void onVideoPlayed(String url, String title);

    void onRSSItemOpened(String url, String title);

    void onLayerSelection(String layerName);

    void onError(String id, String message, String errorClass);

    void reportAppAndOSVersion(String version);
}
