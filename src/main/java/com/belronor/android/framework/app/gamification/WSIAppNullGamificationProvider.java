/*
 * Implements gamification as a no-op; its constructor takes the app and type only to match the
 * other providers' signature.
 */
package com.belronor.android.framework.app.gamification;

import com.belronor.android.framework.app.WSIApp;

/**
 * No gamification: actions go nowhere.
 */
class WSIAppNullGamificationProvider implements WSIAppGamificationProvider {

    WSIAppNullGamificationProvider(final WSIApp wsiApp, final WSIAppGamificationType type) {
    }

    @Override
    public void onAction(final WSIGamificationAction action) {
    }
}
