/*
 * Reads the url and pollingIntervalSeconds attributes of the WeatherData element and keeps the
 * interval in milliseconds for getPollingInterval. All data comes from attributes, so no child
 * elements are read.
 */
package com.belronor.android.framework.app.settings;

import android.sax.Element;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.weather.WSIAppWeatherDataSettings;
import com.belronor.android.framework.map.AbstractWSIAppSettingsImpl;
import com.belronor.android.framework.map.AbstractWSIAppSettingsParser;
import com.belronor.android.framework.map.WSIAppSettingsParser;
import com.belronor.android.framework.utils.ParserUtils;

import org.xml.sax.Attributes;

/**
 * Default implementation of {@link WSIAppWeatherDataSettings}: the WeatherData block's url and
 * pollingIntervalSeconds (default 900) attributes.
 */
class WSIAppWeatherDataSettingsImpl extends AbstractWSIAppSettingsImpl implements WSIAppWeatherDataSettings {

    private static final int DEFAULT_POLLING_INTERVAL_SECONDS = 900;

    /**
     * Null until the WeatherData element is read.
     */
    private String mWeatherDataUrl;
    /**
     * Milliseconds; 0 until the element is read, because the 900-second default applies only once
     * the element starts.
     */
    private long mPollingInterval;

    WSIAppWeatherDataSettingsImpl(final WSIApp wsiApp, final WSIAppSettingsManager settingsManager) {
        super(wsiApp, settingsManager);
    }

    @Override
    public WSIAppSettingsParser createParser() {
        return new AbstractWSIAppSettingsParser<String>() {
            @Override
            protected String getTargetElementName() {
                return "WeatherData";
            }

            @Override
            protected void onParseElementStart(final Attributes attributes) {
                mWeatherDataUrl = attributes.getValue("", "url");
                // The 1000L makes the product a long; the default 900 seconds gives 900000 ms.
                mPollingInterval = 1000L * ParserUtils.intValue(attributes.getValue("", "pollingIntervalSeconds"),
                        DEFAULT_POLLING_INTERVAL_SECONDS);
            }

            @Override
            protected void initSettingsElement(final Element elementRoot) {
            }
        };
    }

    @Override
    public String getWeatherDataUrl() {
        return mWeatherDataUrl;
    }

    @Override
    public long getPollingInterval() {
        return mPollingInterval;
    }
}
