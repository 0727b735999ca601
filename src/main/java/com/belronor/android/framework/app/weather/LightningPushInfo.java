/*
 * Wraps a lightning push intent; the factory always builds one, and PushInfo reads its phrase and
 * sound from the intent's extras.
 */
package com.belronor.android.framework.app.weather;

import android.content.Context;
import android.content.Intent;

/**
 * A lightning push.
 */
public class LightningPushInfo extends PushInfo {

    private LightningPushInfo(final Context context, final Intent pushIntent) {
        super(context, pushIntent);
    }

    public static LightningPushInfo fromPushIntent(final Context context, final Intent pushIntent) {
        return new LightningPushInfo(context, pushIntent);
    }
}
