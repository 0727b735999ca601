/*
 * Reads the Advertising element of the app settings XML. createParser returns a parser for that
 * element whose start callback stores the display flag, and shouldDisplayAdvertising reports it.
 * The element's children are not read.
 */
package com.belronor.android.framework.app.settings;

import android.sax.Element;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.advertising.WSIAppAdvertisingSettings;
import com.belronor.android.framework.map.AbstractWSIAppSettingsImpl;
import com.belronor.android.framework.map.AbstractWSIAppSettingsParser;
import com.belronor.android.framework.map.WSIAppSettingsParser;

import org.xml.sax.Attributes;

/**
 * Default implementation of {@link WSIAppAdvertisingSettings}: the Advertising block's "display"
 * attribute. No ad service is part of this build, so the configuration keeps it off.
 */
class WSIAppAdvertisingSettingsImpl extends AbstractWSIAppSettingsImpl implements WSIAppAdvertisingSettings {

    /**
     * False until an Advertising element is parsed, and also when none is present.
     */
    private boolean mDisplayAdvertising;

    WSIAppAdvertisingSettingsImpl(final WSIApp wsiApp, final WSIAppSettingsManager settingsManager) {
        super(wsiApp, settingsManager);
    }

    @Override
    public WSIAppSettingsParser createParser() {
        return new AbstractWSIAppSettingsParser<String>() {
            @Override
            protected String getTargetElementName() {
                return "Advertising";
            }

            @Override
            protected void onParseElementStart(final Attributes attributes) {
                // Boolean.parseBoolean is true only for "true" in any letter case. A missing
                // attribute or any other value such as "yes" gives false.
                mDisplayAdvertising = Boolean.parseBoolean(attributes.getValue("", "display"));
            }

            @Override
            protected void initSettingsElement(final Element elementRoot) {
            }
        };
    }

    @Override
    public boolean shouldDisplayAdvertising() {
        return mDisplayAdvertising;
    }
}
