/*
 * Handles SAX events for the server's answer and turns each Headline element's attributes into a
 * map or page headline, in document order. Any bad attribute aborts the whole parse, so a reply
 * yields either every headline or none.
 */
package com.belronor.android.framework.app.headlines;

import android.graphics.Color;

import com.belronor.android.framework.utils.DestinationEndPoint;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the headlines server's answer: page headlines and map headlines, in the server's order.
 */
class HeadlinesParser extends DefaultHandler {

    private final List<HeadlineItem> mHeadlines = new ArrayList<HeadlineItem>();

    List<HeadlineItem> getHeadlines() {
        return mHeadlines;
    }

    @Override
    public void startElement(final String uri, final String localName, final String qName, final Attributes a)
            throws SAXException {
        // Matches on localName, and every other element is ignored.
        if (!"Headline".equals(localName)) {
            return;
        }
        try {
            final String id = a.getValue("id");
            final String name = a.getValue("name");
            final String icon = a.getValue("icon");
            // A missing priority gives parseInt(null), and an unknown colour string makes
            // parseColor throw. Both are caught below and end the parse.
            final int priority = Integer.parseInt(a.getValue("priority"));
            final int color = Color.parseColor(a.getValue("color"));
            // Any type other than MAP, including a missing one, is treated as a page headline.
            if ("MAP".equals(a.getValue("type"))) {
                mHeadlines.add(new MapHeadlineItem(id, name, icon, priority, color, list(a.getValue("rasterLayers")),
                        list(a.getValue("geoOverlays"))));
            } else {
                mHeadlines.add(new PageHeadlineItem(id, name, icon, priority, color, DestinationEndPoint.fromStrID(a.getValue("page"))));
            }
        } catch (final RuntimeException e) {
            throw new SAXException("Bad headline", e);
        }
    }

    /**
     * Splits on semicolons, so radar;clouds gives [radar, clouds], while null or empty gives an
     * empty list. It returns ArrayList because Bundle.putStringArrayList requires that type.
     */
    private static ArrayList<String> list(final String value) {
        return value == null || value.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(value.split(";")));
    }
}
