/*
 * Holds the MRSS video settings, filled by a SAX parser hooked to the Videos element and its MRSS
 * child, and hands them out through getters. When an MRSS element starts, every parsed field is
 * cleared and the URL set is made new. Each child element then writes straight into the outer
 * fields as it ends, with no staging copy. A separate switch for MRSS data updates lives in shared
 * preferences and is announced to the app's scheduler receiver by broadcast. Whether forecast
 * video is on is answered by the feature settings from the same settings manager, not by parsed
 * values.
 */
package com.belronor.android.framework.app.settings;

import android.content.Intent;
import android.sax.Element;
import android.sax.ElementListener;
import android.sax.EndTextElementListener;
import android.sax.TextElementListener;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.rss.VideoForecastHolder;
import com.belronor.android.framework.app.rss.WSIAppMrssSettings;
import com.belronor.android.framework.map.AbstractWSIAppSettingsImpl;
import com.belronor.android.framework.map.AbstractWSIAppSettingsParser;
import com.belronor.android.framework.map.WSIAppSettingsParser;
import com.belronor.android.framework.map.settings.Polling;
import com.belronor.android.framework.map.settings.PollingUnit;
import com.belronor.android.framework.map.settings.features.WSIMapFeaturesSettings;
import com.belronor.android.framework.utils.ParserUtils;
import com.belronor.android.framework.utils.WSIAppUtilConstants;

import java.util.LinkedHashSet;
import java.util.Set;

import org.xml.sax.Attributes;

class WSIAppMrssSettingsImpl extends AbstractWSIAppSettingsImpl implements WSIAppMrssSettings {

    /**
     * Null until the first MRSS element starts. After that it is a LinkedHashSet, so URLs keep the
     * order they first appeared in and repeats are dropped.
     */
    private Set<String> mURLs;
    /**
     * The 300-second value only lasts until an MRSS element starts, because the start listener
     * sets this field to null.
     */
    private Polling mPolling = new Polling(PollingUnit.SEC, 300);
    private String mBrightcoveToken;
    private String mVideoType;

    private VideoForecastHolder mVideoForecastHolder;

    private static final String KEY_MRSS_DATA_UPDATES_ENABLED = "mrss_data_updates_enabled";

    private static final String FORECASTS_VIDEO_FEATURE_NAME = "ForecastsVideo";

    WSIAppMrssSettingsImpl(final WSIApp app, final WSIAppSettingsManager settingsManager) {
        super(app, settingsManager);
    }

    @Override
    public WSIAppSettingsParser createParser() {
        return new WSIMRSSSettingsParser();
    }

    @Override
    public Set<String> getObtainMrssVideosURLs() {
        return mURLs;
    }

    @Override
    public Polling getMrssVideosPolling() {
        return mPolling;
    }

    @Override
    public String getMrssBrightcoveToken() {
        return mBrightcoveToken;
    }

    @Override
    public String getMrssVideoType() {
        return mVideoType;
    }

    @Override
    public VideoForecastHolder getVideoForecastHolder() {
        return mVideoForecastHolder;
    }

    @Override
    public boolean mrssSettingsInititalized() {
        // True only after an MRSS element gave at least one PhoneURL and a PollingIntervalSeconds,
        // because the start listener nulls the polling and empties the URL set.
        return mURLs != null && !mURLs.isEmpty() && mPolling != null;
    }

    /**
     * Returns whether forecast video feature enabled.
     */
    @Override
    public boolean isForecastVideoFeatureEnabled() {
        // Reads the ForecastsVideo flag from the feature settings kept by the shared settings
        // manager. The parsed MRSS values have no part in the answer.
        final WSIMapFeaturesSettings featureSettings = mSettingsManager
                .getSettings(WSIMapFeaturesSettings.class);
        return featureSettings.isFeatureEnabled(FORECASTS_VIDEO_FEATURE_NAME);
    }

    @Override
    public void setMRSSDataUpdatesEnable(final boolean isEnabled) {
        // commit() writes synchronously, so the stored flag is already saved when the broadcast
        // below goes out.
        mPrefsRef.get().edit().putBoolean(KEY_MRSS_DATA_UPDATES_ENABLED, isEnabled).commit();
        // An explicit intent aimed at the receiver class the app supplies. Its action is the start
        // or stop constant, depending on the new flag.
        final Intent updateMRSSDataUpdatesState = new Intent(mWsiApp, mWsiApp.getAppDataUpdatesSchedulerReceiverClass());
        updateMRSSDataUpdatesState.setAction(isEnabled ? WSIAppUtilConstants.WSI_APP_ACTION_START_MRSS_DATA_UPDATES
                : WSIAppUtilConstants.WSI_APP_ACTION_STOP_MRSS_DATA_UPDATES);
        mWsiApp.sendBroadcast(updateMRSSDataUpdatesState);
    }

    @Override
    public boolean isMRSSDataUpdatesEnabled() {
        // Returns false until setMRSSDataUpdatesEnable has stored a value.
        return mPrefsRef.get().getBoolean(KEY_MRSS_DATA_UPDATES_ENABLED, false);
    }

    private class WSIMRSSSettingsParser extends AbstractWSIAppSettingsParser<String> {
        private static final String E_VIDEO_TYPE = "Type";
        private static final String E_BRIGHTCOVE = "Brightcove";
        private static final String E_BRIGHTCOVE_TOKEN = "token";
        private static final String E_VIDEOS = "Videos";
        private static final String E_MRSS = "MRSS";
        private static final String E_VIDEO_PHONE_URL = "PhoneURL";

        @Override
        protected void initSettingsElement(final Element elementRoot) {
            initVideo(elementRoot);
        }

        @Override
        protected String getTargetElementName() {
            return E_VIDEOS;
        }

        private void initVideo(final Element videosElement) {
            Element mrssElem = videosElement.getChild(E_MRSS);

            // Only the start callback does work: it resets the state for a fresh MRSS block.
            // Values seen in an earlier block do not carry over.
            mrssElem.setElementListener(new ElementListener() {

                @Override
                public void start(Attributes attributes) {
                    mBrightcoveToken = null;
                    mPolling = null;
                    mVideoType = null;
                    mVideoForecastHolder = null;
                    // Example: PhoneURL texts a, b, a give the set {a, b}.
                    mURLs = new LinkedHashSet<String>();
                }

                @Override
                public void end() {
                }
            });

            mrssElem.getChild(E_VIDEO_PHONE_URL).setEndTextElementListener(
                    new EndTextElementListener() {

                        @Override
                        public void end(final String body) {
                            mURLs.add(body);
                        }
                    });

            mrssElem.getChild(E_VIDEO_TYPE).setEndTextElementListener(new EndTextElementListener() {
                @Override
                public void end(String body) {
                    setMrssVideoType(body);
                }
            });

            mrssElem.getChild("PollingIntervalSeconds")
                    .setTextElementListener(new TextElementListener() {

                        @Override
                        public void start(final Attributes attributes) {
                        }

                        @Override
                        public void end(final String body) {
                            // The 300 passed to ParserUtils.intValue as the fallback matches the
                            // field's first value. If the element is absent, polling stays null
                            // after start.
                            mPolling = new Polling(PollingUnit.SEC, ParserUtils.intValue(body, 300));
                        }
                    });

            mrssElem.getChild(E_BRIGHTCOVE).getChild(E_BRIGHTCOVE_TOKEN)
                    .setEndTextElementListener(new EndTextElementListener() {

                        @Override
                        public void end(final String body) {
                            mBrightcoveToken = body;
                        }
                    });
        }

        private void setMrssVideoType(String videoType) {
            mVideoType = videoType;
            // The holder is rebuilt from the type text each time a Type element ends. If an MRSS
            // block has no Type, the holder stays null from the start listener.
            mVideoForecastHolder = new VideoForecastHolder(mVideoType, mContext);
        }
    }
}
