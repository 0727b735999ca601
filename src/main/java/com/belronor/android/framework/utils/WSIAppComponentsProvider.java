package com.belronor.android.framework.utils;

import com.belronor.android.framework.app.ui.navigation.Navigator;

/**
 * What the host activity gives its screens.
 */
public interface WSIAppComponentsProvider {

    Navigator getNavigator();
}
