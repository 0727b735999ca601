/*
 * Wraps a precipitation push intent; the factory always builds one, and PushInfo reads its phrase
 * and sound from the intent's extras.
 */
package com.belronor.android.framework.app.weather;

import android.content.Context;
import android.content.Intent;

/**
 * A precipitation push.
 */
public class PrecipitationPushInfo extends PushInfo {

    private PrecipitationPushInfo(final Context context, final Intent pushIntent) {
        super(context, pushIntent);
    }

    public static PrecipitationPushInfo fromPushIntent(final Context context, final Intent pushIntent) {
        return new PrecipitationPushInfo(context, pushIntent);
    }
}
