/*
 * Builds one settings object per interface, maps it under that interface, then gives every object
 * its own full pass over the R.raw.app_config XML. After parsing, the features settings decide the
 * surveys flag, so that step must follow parse. Callers get an object back with getSettings by the
 * exact interface it was registered under.
 */
package com.belronor.android.framework.app.settings;

import android.util.Log;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.rss.WSIAppMrssSettings;
import com.belronor.android.framework.app.settings.advertising.WSIAppAdvertisingSettings;
import com.belronor.android.framework.app.settings.analytics.WSIAppAnalyticsSettings;
import com.belronor.android.framework.app.settings.headlines.WSIAppHeadlinesSettings;
import com.belronor.android.framework.app.settings.initialization.WSIAppInitializationSettings;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.framework.app.settings.maplayerprompts.WSIAppMapLayersPromptsSettings;
import com.belronor.android.framework.app.settings.notification.WSIAppNotificationSettings;
import com.belronor.android.framework.app.settings.sponsor.WSIAppSponsorImageSettings;
import com.belronor.android.framework.app.settings.survey.WSIAppSurveySettings;
import com.belronor.android.framework.app.settings.ui.WSIAppUiSettings;
import com.belronor.android.framework.app.settings.weather.WSIAppWeatherDataSettings;
import com.belronor.android.framework.map.AbstractWSIAppSettingsImpl;
import com.belronor.android.framework.map.WSIAppSettingsParser;
import com.belronor.android.framework.map.settings.features.WSIMapFeaturesSettings;
import com.belronor.android.framework.map.settings.geodata.WSIMapGeoDataOverlaySettings;
import com.belronor.android.framework.map.settings.measurementunits.WSIMapMeasurementUnitsSettings;
import com.belronor.android.framework.map.settings.rasterlayer.WSIMapRasterLayerOverlaySettings;
import com.belronor.android.framework.map.settings.skin.WSIMapSkinSettings;
import com.belronor.android.weather.app.settings.skin.WeatherAppSkinSettings;

import java.io.InputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Creates each settings implementation, registers it under its interface and feeds every one of
 * them the application configuration (R.raw.app_config) once, at start; the Surveys feature of
 * the configuration turns the surveys on.
 */
public class WSIAppSettingsManager {

    /**
     * Must equal the name of a Feature element whose enabled attribute is true for surveys to be
     * switched on.
     */
    private static final String SURVEYS_FEATURE_NAME = "Surveys";

    private final String mTag = getClass().getSimpleName();
    /**
     * One object per interface key; registering the same key again replaces the earlier object.
     */
    private final Map<Class<?>, AbstractWSIAppSettingsImpl> mSettings = new HashMap<Class<?>, AbstractWSIAppSettingsImpl>();

    public WSIAppSettingsManager(final WSIApp wsiApp) {
        register(WSIAppUiSettings.class, new WSIAppUiSettingsImpl(wsiApp, this));
        register(WSIAppAdvertisingSettings.class, new WSIAppAdvertisingSettingsImpl(wsiApp, this));
        register(WSIAppLocationsSettings.class, new WSIAppLocationsSettingsImpl(wsiApp, this));
        register(WSIAppSponsorImageSettings.class, new WSIAppSponsorImageSettingsImpl(wsiApp, this));
        register(WSIAppAnalyticsSettings.class, new WSIAppAnalyticsSettingsImpl(wsiApp, this));
        register(WSIAppWeatherDataSettings.class, new WSIAppWeatherDataSettingsImpl(wsiApp, this));
        register(WSIMapMeasurementUnitsSettings.class, new WSIMapMeasurementUnitsSettingsImpl(wsiApp, this));
        register(WeatherAppSkinSettings.class, new WeatherAppSkinSettingsImpl(wsiApp, this));
        register(WSIAppHeadlinesSettings.class, new WSIAppHeadlinesSettingsImpl(wsiApp, this));
        register(WSIMapFeaturesSettings.class, new WSIMapFeaturesSettingsImpl(wsiApp, this));
        register(WSIAppRssSettings.class, new WSIAppRssSettingsImpl(wsiApp, this));
        register(WSIAppMrssSettings.class, new WSIAppMrssSettingsImpl(wsiApp, this));
        register(WSIAppNotificationSettings.class, new WSIAppNotificationSettingsImpl(wsiApp, this));
        register(WSIAppInitializationSettings.class, new WSIAppInitializationSettingsImpl(wsiApp, this));
        register(WSIMapRasterLayerOverlaySettings.class, new WSIMapRasterLayerOverlaySettingsImpl(wsiApp, this));
        register(WSIMapGeoDataOverlaySettings.class, new WSIMapGeoDataOverlaySettingsImpl(wsiApp, this));
        register(WSIMapSkinSettings.class, new WSIMapSkinSettingsImpl(wsiApp, this));
        register(WSIAppMapLayersPromptsSettings.class, new WSIAppMapLayersPromptsSettingsImpl(wsiApp, this));
        // Kept in a local because it needs updateSurveyFeatureEnabledFlag after parsing, which the
        // lookup by interface does not expose.
        final WSIAppSurveySettingsImpl surveySettings = new WSIAppSurveySettingsImpl(wsiApp, this);
        register(WSIAppSurveySettings.class, surveySettings);
        parse(wsiApp.getResources().openRawResource(R.raw.app_config));
        // Depends on the Features pass having run during parse; if parsing failed before it, no
        // feature is enabled and surveys stay off.
        surveySettings.updateSurveyFeatureEnabledFlag(getSettings(WSIMapFeaturesSettings.class).isFeatureEnabled(SURVEYS_FEATURE_NAME));
    }

    public <T> T getSettings(final Class<T> settingsInterface) {
        // Only the exact registered interface matches; any other class gives null. register takes
        // Class<?>, so a mismatched pair would only show up here as ClassCastException.
        return settingsInterface.cast(mSettings.get(settingsInterface));
    }

    private void register(final Class<?> settingsInterface, final AbstractWSIAppSettingsImpl settings) {
        mSettings.put(settingsInterface, settings);
    }

    private void parse(final InputStream config) {
        // "\\A" matches only at the start of input, so the whole stream is one token; reading it
        // into a string lets each pass reread it, which one InputStream could not do.
        final Scanner scanner = new Scanner(config, "UTF-8").useDelimiter("\\A");
        final String xml = scanner.hasNext() ? scanner.next() : "";
        // Also closes the resource stream.
        scanner.close();
        try {
            final SAXParserFactory factory = SAXParserFactory.newInstance();
            // Namespace awareness makes attributes.getValue("", name) find unprefixed attributes
            // by empty namespace URI and local name.
            factory.setNamespaceAware(true);
            // HashMap iteration order is unspecified, so no parser may rely on another having run
            // first. The try wraps the whole loop, so the first exception ends all remaining
            // passes and leaves those settings at their defaults.
            for (final AbstractWSIAppSettingsImpl settings : mSettings.values()) {
                final WSIAppSettingsParser parser = settings.createParser();
                // A null parser means this settings object reads nothing from the file.
                if (parser == null) {
                    continue;
                }
                // A new reader for each pass, since each pass has its own content handler.
                final XMLReader reader = factory.newSAXParser().getXMLReader();
                reader.setContentHandler(parser.getContentHandler());
                reader.parse(new InputSource(new StringReader(xml)));
            }
        } catch (final Exception e) {
            Log.e(mTag, "The application configuration could not be read", e);
        }
    }
}
