/*
 * Settings the media RSS provider reads: polling, feed URLs, video type and Brightcove token, plus
 * flags for enabling updates and the forecast video feature.
 */
package com.belronor.android.framework.app.rss;

import com.belronor.android.framework.app.settings.WSIAppSettings;
import com.belronor.android.framework.map.settings.Polling;

import java.util.Set;

public interface WSIAppMrssSettings extends WSIAppSettings {

	boolean isMRSSDataUpdatesEnabled();

	void setMRSSDataUpdatesEnable(boolean enable);

	Polling getMrssVideosPolling();

	Set<String> getObtainMrssVideosURLs();

	String getMrssVideoType();

	VideoForecastHolder getVideoForecastHolder();

	boolean isForecastVideoFeatureEnabled();

	boolean mrssSettingsInititalized();

	/**
	 * A null or empty token keeps MRSSDataProvider on the plain MRSS parser.
	 */
	String getMrssBrightcoveToken();
}
