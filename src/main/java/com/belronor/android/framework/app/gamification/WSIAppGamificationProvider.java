/*
 * Gives gamification services a single callback for rewardable user actions.
 */
package com.belronor.android.framework.app.gamification;

/**
 * Reports the user's actions to a gamification service.
 */
public interface WSIAppGamificationProvider {

    void onAction(WSIGamificationAction action);
}
