/*
 * Supplies the settings that the inherited feature-usage tracking reads for the ten-day details
 * tip: string resource ids for the title and message, a preference key, a threshold and a dialog
 * id, behind one lazily created shared instance.
 */
package com.belronor.android.weather.utils;

import android.content.Context;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.utils.AbstractFeatureUsageTracker;

public class DailyDetailsUsageTracker extends AbstractFeatureUsageTracker {

    public static DailyDetailsUsageTracker instance;


    /**
     * Creates the instance on first call; later calls return the same object until freeInstance
     * clears it.
     */
    public static DailyDetailsUsageTracker getInstance() {
        if (instance == null) {
            instance = new DailyDetailsUsageTracker();
        }
        return instance;
    }

    /**
     * Releases the navigator before dropping the reference, so the next getInstance builds a fresh
     * tracker.
     */
    public static void freeInstance() {
        if (instance != null) {
            instance.releaseNavigator();
            instance = null;
        }
    }

    @Override
    protected int getTitle() {
        return R.string.android_feature_tip_header;
    }

    @Override
    protected int getMessage() {
        return R.string.android_feature_tip_message_10_day_details;
    }

    @Override
    protected String getTrackingPreferenceKey(Context context) {
        // The key is read from string resources, so a Context is required.
        return context.getString(R.string.ten_day_details_unuse_count_key);
    }

    @Override
    protected int getThresholdValue() {
        return 20;
    }

    @Override
    protected int getDialogId() {
        return 10022;
    }
}
