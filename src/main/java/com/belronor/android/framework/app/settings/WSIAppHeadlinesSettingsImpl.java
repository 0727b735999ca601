package com.belronor.android.framework.app.settings;

import android.sax.Element;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.headlines.WSIAppHeadlinesSettings;
import com.belronor.android.framework.map.AbstractWSIAppSettingsImpl;
import com.belronor.android.framework.map.AbstractWSIAppSettingsParser;
import com.belronor.android.framework.map.WSIAppSettingsParser;
import com.belronor.android.framework.utils.ParserUtils;

import org.xml.sax.Attributes;

/**
 * Default implementation of {@link WSIAppHeadlinesSettings}: the Headlines block's url and
 * pollingIntervalSeconds (default 300) attributes.
 */
class WSIAppHeadlinesSettingsImpl extends AbstractWSIAppSettingsImpl implements WSIAppHeadlinesSettings {

    private static final int DEFAULT_POLLING_INTERVAL_SECONDS = 300;

    private String mHeadlinesUrl;
    private long mPollingInterval;

    WSIAppHeadlinesSettingsImpl(final WSIApp wsiApp, final WSIAppSettingsManager settingsManager) {
        super(wsiApp, settingsManager);
    }

    @Override
    public WSIAppSettingsParser createParser() {
        return new AbstractWSIAppSettingsParser<String>() {
            @Override
            protected String getTargetElementName() {
                return "Headlines";
            }

            @Override
            protected void onParseElementStart(final Attributes attributes) {
                mHeadlinesUrl = attributes.getValue("", "url");
                mPollingInterval = 1000L * ParserUtils.intValue(attributes.getValue("", "pollingIntervalSeconds"),
                        DEFAULT_POLLING_INTERVAL_SECONDS);
            }

            @Override
            protected void initSettingsElement(final Element elementRoot) {
            }
        };
    }

    @Override
    public String getHeadlinesUrl() {
        return mHeadlinesUrl;
    }

    @Override
    public long getPollingInterval() {
        return mPollingInterval;
    }
}
