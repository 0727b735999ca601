/*
 * Read access to the theme, the page list and the daily-page settings, plus one writable choice:
 * the default carousel panel. createRootView switches on getUITheme to choose the root view, and
 * the drawer is built from getPagesConfiguration.
 */
package com.belronor.android.framework.app.settings.ui;

import com.belronor.android.framework.app.settings.WSIAppSettings;
import com.belronor.android.framework.app.ui.UITheme;
import com.belronor.android.framework.utils.WSIAppPanel;

/**
 * The configured theme and pages.
 */
public interface WSIAppUiSettings extends WSIAppSettings {

    UITheme getUITheme();

    PagesConfigurationHolder getPagesConfiguration();

    DailyPageSettings getDailyPageSettings();

    /**
     * @return the panel the carousel starts on, chosen by the user
     */
    WSIAppPanel getDefaultPanel();

    void setDefaultPanel(WSIAppPanel panel);

    /**
     * @return true when the application shows weather alerts
     */
    boolean isDisplayAlertData();
}
