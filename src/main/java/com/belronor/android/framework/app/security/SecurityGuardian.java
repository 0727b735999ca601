/*
 * Keeps the configured authentication flag and persists one user name in SharedPreferences,
 * written with synchronous commits.
 */
package com.belronor.android.framework.app.security;

import android.content.SharedPreferences;

/**
 * Plain stand-in for the sign-in service, which is not part of this build: whether the
 * configuration asks for a sign-in, and the user name stored with the credentials, which reset
 * clears.
 */
public class SecurityGuardian {

    private static final String KEY_USER_NAME = "security_user_name";

    private final SharedPreferences mPreferences;
    private final boolean mRequiresAuthentication;

    public SecurityGuardian(final SharedPreferences preferences, final boolean requiresAuthentication, final String userName) {
        mPreferences = preferences;
        mRequiresAuthentication = requiresAuthentication;
        // The configured name is written only when sign-in is required and no name is stored, so
        // an existing stored name is not overwritten.
        if (requiresAuthentication && !preferences.contains(KEY_USER_NAME)) {
            preferences.edit().putString(KEY_USER_NAME, userName).commit();
        }
    }

    public boolean requiresAuthentication() {
        return mRequiresAuthentication;
    }

    /**
     * @return the signed-in user's name, or null after a reset
     */
    public String getUserName() {
        return mPreferences.getString(KEY_USER_NAME, null);
    }

    public void resetAuthCredentials() {
        // SharedPreferences treats a null string as removing the key. After a reset, a later
        // construction that requires sign-in therefore stores the configured name again.
        mPreferences.edit().putString(KEY_USER_NAME, null).commit();
    }
}
