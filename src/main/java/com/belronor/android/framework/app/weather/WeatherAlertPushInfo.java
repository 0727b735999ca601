/*
 * Turns a push intent that names an alert into a set holding one push. It keeps the alert id next
 * to the phrase and sound that PushInfo reads. Equality and hash use the id alone, so adding two
 * pushes for the same alert to a set keeps only one.
 */
package com.belronor.android.framework.app.weather;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.Set;

/**
 * A weather alert push: the alert it is about, from the "alertId" extra, with its phrase and
 * sound. Two are equal when their alerts are.
 */
public class WeatherAlertPushInfo extends PushInfo {

    private final String mAlertId;

    private WeatherAlertPushInfo(final Context context, final Intent pushIntent) {
        super(context, pushIntent);
        mAlertId = pushIntent.getStringExtra("alertId");
    }

    /**
     * @return the alert pushes of the intent, or null when it names no alert
     */
    public static Set<WeatherAlertPushInfo> fromPushIntent(final Context context, final Intent pushIntent) {
        // Without an alertId extra the result is null, not an empty set, so callers must check for
        // null. Otherwise it is an immutable set holding exactly one push.
        return pushIntent.getStringExtra("alertId") == null ? null
                : Collections.singleton(new WeatherAlertPushInfo(context, pushIntent));
    }

    public String getAlertId() {
        return mAlertId;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof WeatherAlertPushInfo && mAlertId.equals(((WeatherAlertPushInfo) o).mAlertId);
    }

    @Override
    public int hashCode() {
        return mAlertId.hashCode();
    }
}
