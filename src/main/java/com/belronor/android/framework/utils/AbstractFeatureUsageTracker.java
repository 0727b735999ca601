/*
 * Keeps a per-feature counter in the default shared preferences under the subclass's key.
 * onFeatureIsInUse adds one to it; onFeatureNotInUse, once it reaches getThresholdValue, sets it
 * back to 0 and asks the navigator to show the tip dialog that setNavigator registered. No tip
 * shows unless setNavigator came first, and after releaseNavigator the counter keeps growing
 * without being reset.
 */
package com.belronor.android.framework.utils;

import android.content.Context;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;

import com.belronor.android.framework.app.ui.dialogs.DialogBuildersFactory;
import com.belronor.android.framework.app.ui.navigation.Navigator;

/**
 * Counts the visits to a screen on which a feature went unused, and shows a tip about the
 * feature once the count reaches a threshold; the count then starts again.
 */
public abstract class AbstractFeatureUsageTracker {

    private Navigator mNavigator;

    protected abstract int getTitle();

    protected abstract int getMessage();

    protected abstract String getTrackingPreferenceKey(Context context);

    protected abstract int getThresholdValue();

    /**
     * Called once to register the dialog and again to show it, so it must return the same id both
     * times.
     */
    protected abstract int getDialogId();

    /**
     * Registers the tip dialog for the screen with the navigator that will show it.
     */
    public void setNavigator(final Navigator navigator, final FragmentActivity activity, final DestinationEndPoint screenId) {
        mNavigator = navigator;
        navigator.addDialogBuilder(DialogBuildersFactory.createAlertDialogFragmentBuilder(activity, navigator, getDialogId())
                .setTitle(getTitle()).setMessage(getMessage()).setPositiveButton(android.R.string.ok, null),
                getDialogId(), screenId);
    }

    public void releaseNavigator() {
        mNavigator = null;
    }

    /**
     * The screen of the feature is shown: one more visit counts.
     */
    public void onFeatureIsInUse(final FragmentActivity activity) {
        final String key = getTrackingPreferenceKey(activity);
        // Reads and writes in two separate steps; commit writes synchronously, so the new count is
        // stored when the call returns.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt(key, PreferenceManager.getDefaultSharedPreferences(activity).getInt(key, 0) + 1).commit();
    }

    /**
     * The screen is ready while the feature is unused: shows the tip when the visits reached the
     * threshold.
     */
    public void onFeatureNotInUse(final FragmentActivity activity) {
        final String key = getTrackingPreferenceKey(activity);
        // With a threshold of 3, three onFeatureIsInUse calls give 3, and the next call here
        // resets the count to 0 and shows the tip; a null navigator skips both steps and keeps the
        // count.
        if (mNavigator != null && PreferenceManager.getDefaultSharedPreferences(activity).getInt(key, 0) >= getThresholdValue()) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt(key, 0).commit();
            mNavigator.showDialog(getDialogId());
        }
    }
}
