/*
 * Records the names of the Feature elements in the Features block whose enabled attribute is true,
 * and answers isFeatureEnabled by lookup in that set. The manager uses it after parsing to switch
 * surveys on.
 */
package com.belronor.android.framework.app.settings;

import android.sax.Element;
import android.sax.StartElementListener;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.map.AbstractWSIAppSettingsImpl;
import com.belronor.android.framework.map.AbstractWSIAppSettingsParser;
import com.belronor.android.framework.map.WSIAppSettingsParser;
import com.belronor.android.framework.map.settings.features.WSIMapFeaturesSettings;

import org.xml.sax.Attributes;

import java.util.HashSet;
import java.util.Set;

/**
 * Default implementation of {@link WSIMapFeaturesSettings}: the Features block's Feature
 * elements, each with its name and enabled attributes.
 */
class WSIMapFeaturesSettingsImpl extends AbstractWSIAppSettingsImpl implements WSIMapFeaturesSettings {

    /**
     * Holds only enabled names, so a disabled feature and one the configuration never mentions
     * look the same.
     */
    private final Set<String> mEnabledFeatures = new HashSet<String>();

    WSIMapFeaturesSettingsImpl(final WSIApp wsiApp, final WSIAppSettingsManager settingsManager) {
        super(wsiApp, settingsManager);
    }

    @Override
    public WSIAppSettingsParser createParser() {
        return new AbstractWSIAppSettingsParser<String>() {
            @Override
            protected String getTargetElementName() {
                return "Features";
            }

            @Override
            protected void onParseElementStart(final Attributes attributes) {
                // Clearing here drops names from an earlier parse.
                mEnabledFeatures.clear();
            }

            @Override
            protected void initSettingsElement(final Element elementRoot) {
                elementRoot.getChild("Feature").setStartElementListener(new StartElementListener() {
                    @Override
                    public void start(final Attributes attributes) {
                        // parseBoolean is true only for "true", in any letter case; a missing
                        // attribute or any other text counts as disabled.
                        if (Boolean.parseBoolean(attributes.getValue("", "enabled"))) {
                            // A name listed twice is kept once.
                            mEnabledFeatures.add(attributes.getValue("", "name"));
                        }
                    }
                });
            }
        };
    }

    @Override
    public boolean isFeatureEnabled(final String featureName) {
        // Exact, case-sensitive match: "surveys" does not match a feature named "Surveys".
        return mEnabledFeatures.contains(featureName);
    }
}
