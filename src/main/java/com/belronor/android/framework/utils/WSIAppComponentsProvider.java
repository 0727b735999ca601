/*
 * Interface through which a screen reaches the navigation, progress indicator, analytics and
 * survey services owned by its host activity.
 */
package com.belronor.android.framework.utils;

import com.belronor.android.framework.app.analytics.IAnalyticsProvider;
import com.belronor.android.framework.app.survey.SurveysManager;
import com.belronor.android.framework.app.ui.ProgressIndicatorController;
import com.belronor.android.framework.app.ui.navigation.Navigator;

/**
 * What the host activity gives its screens.
 */
public interface WSIAppComponentsProvider {

    /**
     * The same Navigator type that AbstractFeatureUsageTracker.setNavigator takes.
     */
    Navigator getNavigator();

    ProgressIndicatorController getProgressIndicatorController();

    IAnalyticsProvider getAnalyticsProvider();

    SurveysManager getSurveysManager();
}
