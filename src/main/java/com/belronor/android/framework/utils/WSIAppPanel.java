/*
 * Maps the carousel's panels onto screens: each constant holds one DestinationEndPoint, the
 * reverse lookup finds the panel for a screen, and a panel's name comes from that screen's page
 * configuration.
 */
package com.belronor.android.framework.utils;

import com.belronor.android.framework.app.settings.ui.PageConfiguration;
import com.belronor.android.framework.app.settings.ui.PagesConfigurationHolder;

/**
 * The panels of the carousel theme, one for each page that has one.
 */
public enum WSIAppPanel {
    INVALID(DestinationEndPoint.INVALID),
    HOURLY(DestinationEndPoint.HOURLY),
    DAILY(DestinationEndPoint.DAILY),
    ALERTS(DestinationEndPoint.ALERTS),
    MAP(DestinationEndPoint.MAP),
    HEADLINES(DestinationEndPoint.HEADLINES),
    RSS(DestinationEndPoint.RSS),
    VIDEO(DestinationEndPoint.VIDEO);

    private final DestinationEndPoint mEndPoint;

    private WSIAppPanel(final DestinationEndPoint endPoint) {
        mEndPoint = endPoint;
    }

    /**
     * @return the panel of the page, or INVALID when the page has none
     */
    public static WSIAppPanel fromDestinationEndPoint(final DestinationEndPoint endPoint) {
        for (final WSIAppPanel panel : values()) {
            // Identity comparison is enough for enum constants; screens without a panel, such as
            // HOME or SETTINGS_OTHER, fall through to INVALID, as does DestinationEndPoint.INVALID
            // itself.
            if (panel.mEndPoint == endPoint) {
                return panel;
            }
        }
        return INVALID;
    }

    /**
     * @return the short name of the panel's page, or "" when the page is not configured
     */
    public String getPanelName(final PagesConfigurationHolder pages) {
        // The lookup uses the screen's string id, e.g. "Map" for MAP.
        final PageConfiguration page = pages.getPageConfiguration(mEndPoint.getStrID());
        return page == null ? "" : page.getShortPageName();
    }
}
