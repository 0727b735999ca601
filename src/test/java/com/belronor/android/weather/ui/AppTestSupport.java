/*
 * Shared helpers for the UI tests. They provide two fixed places, reach the app's location
 * settings through the running application, re-parse a settings block from an XML string, and
 * drive the main looper until a condition holds. Every helper reads
 * RuntimeEnvironment.getApplication(), so each one only works inside a Robolectric test.
 */
package com.belronor.android.weather.ui;

import android.os.Looper;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.location.Location;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.framework.map.AbstractWSIAppSettingsImpl;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import java.io.StringReader;
import java.util.concurrent.Callable;

import javax.xml.parsers.SAXParserFactory;

/**
 * Test helpers: places the stub server knows, and waiting for the app's background work.
 */
final class AppTestSupport {

    /**
     * These coordinates and ids have to match what the server started by StubServer returns,
     * because tests compare list contents against them.
     */
    static final Location BOSTON = new Location("us-ma-boston", "Boston", 42.3601, -71.0589, "Massachusetts", "MA",
            "United States", "Suffolk", "02108");
    static final Location DENVER = new Location("us-co-denver", "Denver", 39.7392, -104.9903, "Colorado", "CO",
            "United States", "Denver", "80202");

    private AppTestSupport() {
    }

    /**
     * Looks the settings up again on every call, so each test gets the instance belonging to its
     * own fresh application.
     */
    static WSIAppLocationsSettings locations() {
        return ((WSIApp) RuntimeEnvironment.getApplication()).getSettingsManager().getSettings(WSIAppLocationsSettings.class);
    }

    /**
     * Parses the settings block anew from the XML, as the start parses app_config.xml.
     */
    static void reparse(final Class<?> settings, final String xml) throws Exception {
        final SAXParserFactory factory = SAXParserFactory.newInstance();
        // Namespace awareness matches the way the content handler expects to receive element
        // names.
        factory.setNamespaceAware(true);
        final XMLReader reader = factory.newSAXParser().getXMLReader();
        // The class passed in has to have a settings object that is an AbstractWSIAppSettingsImpl,
        // otherwise this cast throws ClassCastException. The parsed values overwrite that object's
        // current settings in place.
        reader.setContentHandler(((AbstractWSIAppSettingsImpl) ((WSIApp) RuntimeEnvironment.getApplication()).getSettingsManager()
                .getSettings(settings)).createParser().getContentHandler());
        reader.parse(new InputSource(new StringReader(xml)));
    }

    /**
     * Runs the main looper until the condition holds, for five seconds at most.
     */
    static void waitFor(final Callable<Boolean> condition) throws Exception {
        // At most 200 × 25 ms = 5000 ms. The condition is checked before each sleep, so a
        // condition that is already true returns without any delay. If time runs out, nothing is
        // thrown and the caller's asserts report the failure.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
