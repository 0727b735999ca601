/*
 * Reads the configuration's RSS element into three fields that the getters return as they are: the
 * feed URLs, a polling interval in seconds and a line count. Each field keeps its default until
 * the matching child element ends, and the manager's parse at start fills them. Only the URL set
 * is cleared when the RSS element starts.
 */
package com.belronor.android.framework.app.settings;

import android.sax.Element;
import android.sax.EndTextElementListener;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.map.AbstractWSIAppSettingsImpl;
import com.belronor.android.framework.map.AbstractWSIAppSettingsParser;
import com.belronor.android.framework.map.WSIAppSettingsParser;
import com.belronor.android.framework.map.settings.Polling;
import com.belronor.android.framework.map.settings.PollingUnit;
import com.belronor.android.framework.utils.ParserUtils;

import org.xml.sax.Attributes;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Default implementation of {@link WSIAppRssSettings}: the RSS block's URL elements,
 * PollingIntervalSeconds (default 300) and NumberOfLines (default 3).
 */
class WSIAppRssSettingsImpl extends AbstractWSIAppSettingsImpl implements WSIAppRssSettings {

    private static final int DEFAULT_POLLING_INTERVAL_SECONDS = 300;
    private static final int DEFAULT_NUMBER_OF_LINES = 3;

    /**
     * LinkedHashSet keeps document order and drops a repeated URL, so two identical URL elements
     * give one entry.
     */
    private final Set<String> mUrls = new LinkedHashSet<String>();
    /**
     * Replaced by a new Polling when PollingIntervalSeconds is read, never changed in place.
     */
    private Polling mPolling = new Polling(PollingUnit.SEC, DEFAULT_POLLING_INTERVAL_SECONDS);
    private int mNumberOfLines = DEFAULT_NUMBER_OF_LINES;

    WSIAppRssSettingsImpl(final WSIApp wsiApp, final WSIAppSettingsManager settingsManager) {
        super(wsiApp, settingsManager);
    }

    @Override
    public WSIAppSettingsParser createParser() {
        return new AbstractWSIAppSettingsParser<String>() {
            @Override
            protected String getTargetElementName() {
                return "RSS";
            }

            @Override
            protected void onParseElementStart(final Attributes attributes) {
                // Polling and line count are not reset here; they keep their earlier values when
                // their elements are absent.
                mUrls.clear();
            }

            @Override
            protected void initSettingsElement(final Element elementRoot) {
                elementRoot.getChild("URL").setEndTextElementListener(new EndTextElementListener() {
                    @Override
                    public void end(final String body) {
                        mUrls.add(body.trim());
                    }
                });
                elementRoot.getChild("PollingIntervalSeconds").setEndTextElementListener(new EndTextElementListener() {
                    @Override
                    public void end(final String body) {
                        // The default goes to intValue as its fallback; a body of "600" gives a
                        // 600-second interval.
                        mPolling = new Polling(PollingUnit.SEC, ParserUtils.intValue(body, DEFAULT_POLLING_INTERVAL_SECONDS));
                    }
                });
                elementRoot.getChild("NumberOfLines").setEndTextElementListener(new EndTextElementListener() {
                    @Override
                    public void end(final String body) {
                        mNumberOfLines = ParserUtils.intValue(body, DEFAULT_NUMBER_OF_LINES);
                    }
                });
            }
        };
    }

    @Override
    public Polling getRSSPolling() {
        return mPolling;
    }

    @Override
    public Set<String> getRssURLs() {
        // Returns the live set, so a caller that changes it changes these settings.
        return mUrls;
    }

    @Override
    public int getNumberOfLines() {
        return mNumberOfLines;
    }
}
