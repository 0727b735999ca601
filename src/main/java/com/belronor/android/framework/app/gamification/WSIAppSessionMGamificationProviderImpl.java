/*
 * Implements the gamification callback by writing each action to the Android log at info level
 * under the SessionM tag. Nothing else is done with an action, and the constructor's arguments are
 * ignored.
 */
package com.belronor.android.framework.app.gamification;

import android.util.Log;

import com.belronor.android.framework.app.WSIApp;

/**
 * Plain stand-in for the SessionM gamification service, which is not part of this build: each
 * action is logged instead of being sent.
 */
class WSIAppSessionMGamificationProviderImpl implements WSIAppGamificationProvider {

    private static final String TAG = "SessionM";

    WSIAppSessionMGamificationProviderImpl(final WSIApp wsiApp, final WSIAppGamificationType type) {
    }

    @Override
    public void onAction(final WSIGamificationAction action) {
        Log.i(TAG, "Action not sent, no gamification service: " + action);
    }
}
