package com.belronor.android.framework.app.gamification;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.WSIApp;

/**
 * Contains all possible types of the weather gamification and appropriate
 * gamification provider for each type.
 */
public enum  WSIAppGamificationType {

    /**
     * SessionM gamification type.
     */
    SESSION_M(
            R.string.android_sessionm_gamification_settings_section_label,
            R.string.android_sessionm_gamification_settings_toggle_label,
            R.drawable.sessionm_icon_selector,
            30 * 24 * 60 * 60 * 1000L) {
        @Override
        public WSIAppGamificationProvider createGamificationProvider(WSIApp wsiApp) {
            // The constant passes itself so the provider knows which type created it.
            return new WSIAppSessionMGamificationProviderImpl(wsiApp, this);
        }
    },

    /**
     * Special constant that specifies that gamification is turned off. Used internally in the code when
     * gamification is turned off.
     */
    NONE(
            R.string.no_data_sign,
            R.string.no_data_sign,
            R.drawable.sessionm_icon,
            0L) {
        @Override
        public WSIAppGamificationProvider createGamificationProvider(WSIApp wsiApp) {
            // When gamification is off, a null-object provider is used, so callers never receive a
            // null provider.
            return new WSIAppNullGamificationProvider(wsiApp, this);
        }
    };

    private int mGamificationSettingsLabel;

    private int mGamificationSettingsToggleLabel;

    private int mGamificationPortalButtonIconID;

    /**
     * Longest allowed inactive time. SESSION_M uses 30 days, 30*24*60*60*1000 = 2,592,000,000 ms,
     * which is above Integer.MAX_VALUE, so the literal must stay long. NONE uses 0.
     */
    private long mGamificationMaxAllowedUnactiveTimeInMilliseconds;

    /**
     * The int arguments are Android resource IDs: two string labels and one drawable.
     */
    private WSIAppGamificationType(
            int gamificationLabel,
            int gamificationToggleLabel,
            int gamificationServiceButtonIconID,
            long gamificationMaxAllowedUnactiveTimeInMilliseconds) {
        this.mGamificationSettingsLabel = gamificationLabel;
        this.mGamificationSettingsToggleLabel = gamificationToggleLabel;
        this.mGamificationPortalButtonIconID = gamificationServiceButtonIconID;
        this.mGamificationMaxAllowedUnactiveTimeInMilliseconds = gamificationMaxAllowedUnactiveTimeInMilliseconds;
    }

    public int getGamificationSettingsLabel() {
        return mGamificationSettingsLabel;
    }

    public int getGamificationSettingsToggleLabel() {
        return mGamificationSettingsToggleLabel;
    }

    public int getGamificationPortalButtonIconID() {
        return mGamificationPortalButtonIconID;
    }

    public long getGamificationMaxAllowedUnactiveTimeInMilliseconds() {
        return mGamificationMaxAllowedUnactiveTimeInMilliseconds;
    }

    /**
     * Creates and returns appropriate gamification provider for this gamification type.
     * @param wsiApp {@link WSIApp} instance.
     * @return created gamification provider.
     */
    public abstract WSIAppGamificationProvider createGamificationProvider(WSIApp wsiApp);
}
