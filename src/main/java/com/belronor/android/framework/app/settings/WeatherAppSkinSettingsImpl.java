package com.belronor.android.framework.app.settings;

import android.graphics.Color;
import android.sax.Element;
import android.sax.StartElementListener;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.skin.SkinColors;
import com.belronor.android.framework.map.AbstractWSIAppSettingsImpl;
import com.belronor.android.framework.map.AbstractWSIAppSettingsParser;
import com.belronor.android.framework.map.WSIAppSettingsParser;
import com.belronor.android.weather.app.settings.skin.WeatherAppSkinSettings;

import org.xml.sax.Attributes;

/**
 * Default implementation of {@link WeatherAppSkinSettings}: the Skin block, whose children name
 * a part and give its color and separatorColor.
 */
class WeatherAppSkinSettingsImpl extends AbstractWSIAppSettingsImpl implements WeatherAppSkinSettings {

    private final SkinColors mTableSkin = new SkinColors();
    private final SkinColors mHeaderSkin = new SkinColors();
    private final SkinColors mSurveySkin = new SkinColors();

    WeatherAppSkinSettingsImpl(final WSIApp wsiApp, final WSIAppSettingsManager settingsManager) {
        super(wsiApp, settingsManager);
    }

    @Override
    public WSIAppSettingsParser createParser() {
        return new AbstractWSIAppSettingsParser<String>() {
            @Override
            protected String getTargetElementName() {
                return "Skin";
            }

            @Override
            protected void initSettingsElement(final Element elementRoot) {
                readColors(elementRoot.getChild("Table"), mTableSkin);
                readColors(elementRoot.getChild("Header"), mHeaderSkin);
                readColors(elementRoot.getChild("Survey"), mSurveySkin);
            }
        };
    }

    @Override
    public SkinColors getTableSkin() {
        return mTableSkin;
    }

    @Override
    public SkinColors getHeaderSkin() {
        return mHeaderSkin;
    }

    @Override
    public SkinColors getSurveySkin() {
        return mSurveySkin;
    }

    private static void readColors(final Element element, final SkinColors colors) {
        element.setStartElementListener(new StartElementListener() {
            @Override
            public void start(final Attributes attributes) {
                colors.color = Color.parseColor(attributes.getValue("", "color"));
                colors.separatorColor = Color.parseColor(attributes.getValue("", "separatorColor"));
            }
        });
    }
}
