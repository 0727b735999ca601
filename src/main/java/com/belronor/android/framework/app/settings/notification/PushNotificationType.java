/*
 * Maps each push notification kind to the short id a push carries, and back again. fromStringId
 * scans the constants in declaration order and returns the first one whose id matches.
 */
package com.belronor.android.framework.app.settings.notification;

/**
 * The kinds of push notification; each has the id that pushes carry in their "typ" extra.
 */
public enum PushNotificationType {
    WATCH_WARNINGS("ww"), GCM_SPATIAL("spatial"), LIGHTNING("ltng"), PRECIPITATION("pcp");

    private final String mStringId;

    private PushNotificationType(final String stringId) {
        mStringId = stringId;
    }

    public String getStringId() {
        return mStringId;
    }

    /**
     * @return the type with the id, or null for none or an unknown one
     */
    public static PushNotificationType fromStringId(final String stringId) {
        for (final PushNotificationType type : values()) {
            // The comparison runs on the constant's own id, which is never null, so a null
            // argument simply fails to match and the method returns null.
            if (type.mStringId.equals(stringId)) {
                return type;
            }
        }
        return null;
    }
}
