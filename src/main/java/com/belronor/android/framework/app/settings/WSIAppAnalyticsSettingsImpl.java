/*
 * Collects name/value pairs from the Parameter children of the Analytics settings element into one
 * ConfigParameters. getAnalyticsParameters hands out that same object. Only a child listener is
 * registered, because the element's own attributes are not read.
 */
package com.belronor.android.framework.app.settings;

import android.sax.Element;
import android.sax.StartElementListener;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.analytics.WSIAppAnalyticsSettings;
import com.belronor.android.framework.map.AbstractWSIAppSettingsImpl;
import com.belronor.android.framework.map.AbstractWSIAppSettingsParser;
import com.belronor.android.framework.map.WSIAppSettingsParser;
import com.belronor.android.framework.map.settings.ConfigParameters;

import org.xml.sax.Attributes;

/**
 * Default implementation of {@link WSIAppAnalyticsSettings}: the Analytics block's Parameter
 * elements.
 */
class WSIAppAnalyticsSettingsImpl extends AbstractWSIAppSettingsImpl implements WSIAppAnalyticsSettings {

    /**
     * Never cleared here, so parsing again adds to the entries already held.
     */
    private final ConfigParameters mParameters = new ConfigParameters();

    WSIAppAnalyticsSettingsImpl(final WSIApp wsiApp, final WSIAppSettingsManager settingsManager) {
        super(wsiApp, settingsManager);
    }

    @Override
    public WSIAppSettingsParser createParser() {
        return new AbstractWSIAppSettingsParser<String>() {
            @Override
            protected String getTargetElementName() {
                return "Analytics";
            }

            @Override
            protected void initSettingsElement(final Element elementRoot) {
                // android.sax calls this once for each Parameter directly under Analytics. A
                // missing attribute passes a null name or value to put.
                elementRoot.getChild("Parameter").setStartElementListener(new StartElementListener() {
                    @Override
                    public void start(final Attributes attributes) {
                        mParameters.put(attributes.getValue("", "name"), attributes.getValue("", "value"));
                    }
                });
            }
        };
    }

    @Override
    public ConfigParameters getAnalyticsParameters() {
        return mParameters;
    }
}
