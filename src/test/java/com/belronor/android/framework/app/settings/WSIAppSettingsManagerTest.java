/*
 * Checks, under Robolectric, the settings that the application's settings manager parses from its
 * configuration: sponsor image timings, the UI theme, the page list and advertising. A third test
 * drives an anonymous settings parser directly over inline XML. It shows that the parser fires for
 * every target block at any depth and reads only that block's direct child values.
 */
package com.belronor.android.framework.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.sax.Element;
import android.sax.EndTextElementListener;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.advertising.WSIAppAdvertisingSettings;
import com.belronor.android.framework.app.settings.sponsor.WSIAppSponsorImageSettings;
import com.belronor.android.framework.app.settings.ui.PagesConfigurationHolder;
import com.belronor.android.framework.app.settings.ui.WSIAppUiSettings;
import com.belronor.android.framework.app.ui.UITheme;
import com.belronor.android.framework.map.AbstractWSIAppSettingsParser;
import com.belronor.android.framework.utils.DestinationEndPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

@RunWith(RobolectricTestRunner.class)
public class WSIAppSettingsManagerTest {

    /**
     * Relies on the Robolectric application being a WSIApp; each test reads the settings through
     * the application's own manager.
     */
    private WSIAppSettingsManager settingsManager() {
        return ((WSIApp) RuntimeEnvironment.getApplication()).getSettingsManager();
    }

    @Test
    public void sponsorImageSettingsAnswerConfigValuesInMilliseconds() {
        final WSIAppSponsorImageSettings sponsor = settingsManager().getSettings(WSIAppSponsorImageSettings.class);
        assertEquals(3000, sponsor.getSponsorImageDisplayTime());
        // 60 * 60 * 1000 = 3,600,000 ms, one hour; this and the 3000 ms display time are both in
        // milliseconds.
        assertEquals(60 * 60 * 1000, sponsor.getSponsorImagePollingInterval());
        assertEquals("http://localhost:8089/sponsor/phone_portrait.png", sponsor.getSponsorImageUrl());
        // Only true once the sponsor settings have been read from the configuration.
        assertTrue(sponsor.sponsorImageSettingsInitialized());
    }

    @Test
    public void uiSettingsGivePhotoThemeAndPagesInConfigOrder() {
        final WSIAppUiSettings ui = settingsManager().getSettings(WSIAppUiSettings.class);
        assertEquals(UITheme.PHOTO, ui.getUITheme());
        final PagesConfigurationHolder pages = ui.getPagesConfiguration();
        // Pages keep configuration order, so HOME is first of the nine.
        assertEquals(DestinationEndPoint.HOME, pages.getPagesConfiguration().get(0).getPageEndPoint());
        assertEquals(9, pages.getPagesConfiguration().size());
        // Pages are looked up by the end point's string id; RSS carries the short name "Blog".
        assertEquals("Blog", pages.getPageConfiguration(DestinationEndPoint.RSS.getStrID()).getShortPageName());
        // A page missing from the configuration comes back as null rather than a default.
        assertNull(pages.getPageConfiguration(DestinationEndPoint.HELP.getStrID()));
        assertFalse(settingsManager().getSettings(WSIAppAdvertisingSettings.class).shouldDisplayAdvertising());
    }

    @Test
    public void parserReadsEveryOccurrenceOfItsBlockWhereverItStands() throws Exception {
        final List<String> values = new ArrayList<String>();
        final List<String> starts = new ArrayList<String>();
        // The anonymous parser targets "Block": it records each block's n attribute when the block
        // starts and each direct Value child's text when it ends.
        final AbstractWSIAppSettingsParser<String> parser = new AbstractWSIAppSettingsParser<String>() {
            @Override
            protected String getTargetElementName() {
                return "Block";
            }

            @Override
            protected void onParseElementStart(final Attributes attributes) {
                starts.add(attributes.getValue("", "n"));
            }

            @Override
            protected void initSettingsElement(final Element elementRoot) {
                elementRoot.getChild("Value").setEndTextElementListener(new EndTextElementListener() {
                    @Override
                    public void end(final String body) {
                        values.add(body);
                    }
                });
            }
        };
        final SAXParserFactory factory = SAXParserFactory.newInstance();
        // Namespace awareness is turned on so the handler receives local element names for this
        // unprefixed XML.
        factory.setNamespaceAware(true);
        final XMLReader reader = factory.newSAXParser().getXMLReader();
        reader.setContentHandler(parser.getContentHandler());
        // The input has a Value outside any block, a first block nested inside Deep with a Value
        // inside Other, and a second block at the top level.
        reader.parse(new InputSource(new StringReader("<Root><Value>outside</Value><Deep><Block n=\"1\"><Value>a</Value>"
                + "<Other><Value>nested</Value></Other></Block></Deep><Block n=\"2\"><Value>b</Value></Block></Root>")));
        // Both blocks start, in document order, even though the first one is nested inside Deep.
        assertEquals(java.util.Arrays.asList("1", "2"), starts);
        // "outside" and "nested" are missing, so only Values that sit directly inside a block are
        // read.
        assertEquals(java.util.Arrays.asList("a", "b"), values);
    }
}
