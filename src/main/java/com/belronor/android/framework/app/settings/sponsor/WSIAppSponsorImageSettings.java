/*
 * Read-only sponsor image settings: the address and two timings, plus an initialized flag reported
 * alongside them.
 */
package com.belronor.android.framework.app.settings.sponsor;

import com.belronor.android.framework.app.settings.WSIAppSettings;

/**
 * The sponsor image: where it is, how long it shows and how often it is fetched again, in
 * milliseconds.
 */
public interface WSIAppSponsorImageSettings extends WSIAppSettings {

    int getSponsorImageDisplayTime();

    int getSponsorImagePollingInterval();

    String getSponsorImageUrl();

    boolean sponsorImageSettingsInitialized();
}
