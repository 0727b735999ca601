/*
 * Fills color holders from the Skin block: Table, Header and Survey each write their fixed
 * SkinColors when the element starts, and MapFooter creates a footer only when that element is
 * present. The three fixed holders are created once and written in place, so the objects returned
 * by the getters reflect the latest parse. Each color comes from Color.parseColor on the element's
 * color and separatorColor attributes.
 */
package com.belronor.android.framework.app.settings;

import android.graphics.Color;
import android.sax.Element;
import android.sax.StartElementListener;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.skin.SkinColors;
import com.belronor.android.framework.app.settings.skin.SkinMap;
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
    private final SkinMap mMapSkin = new SkinMap();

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
                // Cleared while the elements are set up, so footer is non-null only when a
                // MapFooter element starts afterwards.
                mMapSkin.footer = null;
                elementRoot.getChild("MapFooter").setStartElementListener(new StartElementListener() {
                    @Override
                    public void start(final Attributes attributes) {
                        // A new object for each MapFooter, unlike the three fixed holders.
                        mMapSkin.footer = new SkinColors();
                        readColors(attributes, mMapSkin.footer);
                    }
                });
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

    @Override
    public SkinMap getMapSkin() {
        return mMapSkin;
    }

    /**
     * Registers a start listener that copies the element's two colors into the given holder
     * whenever that element is met.
     */
    private static void readColors(final Element element, final SkinColors colors) {
        element.setStartElementListener(new StartElementListener() {
            @Override
            public void start(final Attributes attributes) {
                readColors(attributes, colors);
            }
        });
    }

    private static void readColors(final Attributes attributes, final SkinColors colors) {
        // Color.parseColor accepts forms such as #RRGGBB, where #FF0000 gives 0xFFFF0000 with full
        // alpha, and throws IllegalArgumentException on a color it does not know. Both attributes
        // are read for every element.
        colors.color = Color.parseColor(attributes.getValue("", "color"));
        colors.separatorColor = Color.parseColor(attributes.getValue("", "separatorColor"));
    }
}
