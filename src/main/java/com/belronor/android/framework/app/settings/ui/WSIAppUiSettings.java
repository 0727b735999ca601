package com.belronor.android.framework.app.settings.ui;

import com.belronor.android.framework.app.settings.WSIAppSettings;
import com.belronor.android.framework.app.ui.UITheme;

/**
 * The configured theme and pages.
 */
public interface WSIAppUiSettings extends WSIAppSettings {

    UITheme getUITheme();

    PagesConfigurationHolder getPagesConfiguration();

    DailyPageSettings getDailyPageSettings();
}
