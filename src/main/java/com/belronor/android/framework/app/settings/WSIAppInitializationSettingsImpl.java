/*
 * Reads the Initialization settings element. Its start callback takes the authentication flag and
 * user name and empties the station list, then a listener on each Station child adds a
 * StationConfig built from its name. getStations returns the live list.
 */
package com.belronor.android.framework.app.settings;

import android.sax.Element;
import android.sax.StartElementListener;

import com.belronor.android.framework.app.StationConfig;
import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.initialization.WSIAppInitializationSettings;
import com.belronor.android.framework.map.AbstractWSIAppSettingsImpl;
import com.belronor.android.framework.map.AbstractWSIAppSettingsParser;
import com.belronor.android.framework.map.WSIAppSettingsParser;

import org.xml.sax.Attributes;

import java.util.ArrayList;
import java.util.List;

/**
 * Default implementation of {@link WSIAppInitializationSettings}: the Initialization block's
 * requiresAuthentication and userName attributes and its Station elements.
 */
class WSIAppInitializationSettingsImpl extends AbstractWSIAppSettingsImpl implements WSIAppInitializationSettings {

    /**
     * The start callback runs before any Station child is read and clears this list. A repeated
     * parse therefore replaces the stations instead of adding to them.
     */
    private final List<StationConfig> mStations = new ArrayList<StationConfig>();
    private boolean mRequiresAuthentication;
    private String mUserName;

    WSIAppInitializationSettingsImpl(final WSIApp wsiApp, final WSIAppSettingsManager settingsManager) {
        super(wsiApp, settingsManager);
    }

    @Override
    public WSIAppSettingsParser createParser() {
        return new AbstractWSIAppSettingsParser<String>() {
            @Override
            protected String getTargetElementName() {
                return "Initialization";
            }

            @Override
            protected void onParseElementStart(final Attributes attributes) {
                // Any value other than "true" in some letter case, including a missing attribute,
                // leaves authentication off.
                mRequiresAuthentication = Boolean.parseBoolean(attributes.getValue("", "requiresAuthentication"));
                // Null when the attribute is absent.
                mUserName = attributes.getValue("", "userName");
                mStations.clear();
            }

            @Override
            protected void initSettingsElement(final Element elementRoot) {
                elementRoot.getChild("Station").setStartElementListener(new StartElementListener() {
                    @Override
                    public void start(final Attributes attributes) {
                        // Stations keep document order. A Station without a name still gets an
                        // entry, holding a null name.
                        mStations.add(new StationConfig(attributes.getValue("", "name")));
                    }
                });
            }
        };
    }

    @Override
    public List<StationConfig> getStations() {
        return mStations;
    }

    @Override
    public boolean requiresAuthentication() {
        return mRequiresAuthentication;
    }

    @Override
    public String getUserName() {
        return mUserName;
    }
}
