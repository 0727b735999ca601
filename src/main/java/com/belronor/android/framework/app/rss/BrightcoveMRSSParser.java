/*
 * Extends Media RSS parsing so items are BrightcoveMRSSItem and carry the Brightcove namespace's
 * titleid as a long.
 */
package com.belronor.android.framework.app.rss;

/**
 * Reads a Brightcove Media RSS feed: its items carry their Brightcove video id in bc:titleid.
 */
class BrightcoveMRSSParser extends MRSSParser {

    private static final String BRIGHTCOVE_NS = "http://www.brightcove.tv/link";

    BrightcoveMRSSParser(final String videoType) {
        super(videoType);
    }

    @Override
    AbstractRSSItem createItem() {
        return new BrightcoveMRSSItem();
    }

    @Override
    void endItemElement(final AbstractRSSItem item, final String uri, final String localName, final String text) {
        // The superclass reads the shared fields first. The cast holds because createItem here
        // always makes a BrightcoveMRSSItem. Long.parseLong throws NumberFormatException for
        // non-numeric text.
        super.endItemElement(item, uri, localName, text);
        if (BRIGHTCOVE_NS.equals(uri) && "titleid".equals(localName)) {
            ((BrightcoveMRSSItem) item).setTitleId(Long.parseLong(text));
        }
    }
}
