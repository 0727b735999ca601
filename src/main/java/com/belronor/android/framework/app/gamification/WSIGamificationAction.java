/*
 * Lists the user actions that gamification providers receive.
 */
package com.belronor.android.framework.app.gamification;

/**
 * What the user did that the gamification service rewards.
 */
public enum WSIGamificationAction {
    CHANGING_A_DEFAULT_LOCATION
}
