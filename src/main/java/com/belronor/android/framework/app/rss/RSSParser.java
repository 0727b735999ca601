/*
 * SAX handler that builds an RSSFeed. startDocument makes a fresh feed, and startElement opens an
 * item on an un-namespaced item element. characters gathers text, and endElement hands each
 * finished element to endItemElement or, outside items, takes the channel title. Subclasses choose
 * the item kind in createItem and add fields by overriding the two item hooks, calling super
 * first.
 */
package com.belronor.android.framework.app.rss;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads an RSS 2.0 feed: the channel title and each item's title, link, description and
 * media:thumbnail. Each parse starts from nothing, so a parser can be used again after a failure.
 */
class RSSParser extends DefaultHandler {

    static final String MEDIA_NS = "http://search.yahoo.com/mrss/";

    /**
     * Cleared at every start and end tag, so for an element with children only the text after its
     * last child reaches endElement.
     */
    private final StringBuilder mText = new StringBuilder();
    private RSSFeed mFeed;
    /**
     * The item being filled, or null outside items. This decides whether a title belongs to the
     * channel or to an item.
     */
    private AbstractRSSItem mItem;

    RSSFeed getFeed() {
        return mFeed;
    }

    /**
     * @return a new item of the kind this parser reads
     */
    AbstractRSSItem createItem() {
        return new SimpleRSSItemImpl();
    }

    @Override
    public void startDocument() {
        mFeed = new RSSFeed();
        mItem = null;
    }

    @Override
    public void startElement(final String uri, final String localName, final String qName, final Attributes attributes) {
        mText.setLength(0);
        if ("item".equals(localName) && uri.isEmpty()) {
            mItem = createItem();
        } else if (mItem != null) {
            startItemElement(mItem, uri, localName, attributes);
        }
    }

    /**
     * Reads what an element of an item carries in its attributes.
     */
    void startItemElement(final AbstractRSSItem item, final String uri, final String localName, final Attributes attributes) {
        // Only the first media:thumbnail is kept. A missing or non-numeric height or width becomes
        // 0 through number.
        if (MEDIA_NS.equals(uri) && "thumbnail".equals(localName) && item.getThumbnail() == null) {
            item.setThumbnail(new RSSThumbnail(attributes.getValue("url"), number(attributes.getValue("height")),
                    number(attributes.getValue("width"))));
        }
    }

    @Override
    public void characters(final char[] ch, final int start, final int length) {
        mText.append(ch, start, length);
    }

    @Override
    public void endElement(final String uri, final String localName, final String qName) {
        final String text = mText.toString().trim();
        if (mItem == null) {
            // Outside items only the first un-namespaced title is taken, so later ones such as a
            // channel image's title are ignored.
            if ("title".equals(localName) && uri.isEmpty() && mFeed.getTitle() == null) {
                mFeed.setTitle(text);
            }
        } else if ("item".equals(localName) && uri.isEmpty()) {
            // An item joins the feed only at its end tag, so one cut off by a parse error is never
            // added.
            mFeed.getRssItems().add(mItem);
            mItem = null;
        } else {
            endItemElement(mItem, uri, localName, text);
        }
        mText.setLength(0);
    }

    /**
     * Reads the text of an element of an item.
     */
    void endItemElement(final AbstractRSSItem item, final String uri, final String localName, final String text) {
        // Namespaced elements such as media:title are left to subclasses.
        if (!uri.isEmpty()) {
            return;
        }
        if ("title".equals(localName)) {
            item.setTitle(text);
        } else if ("description".equals(localName)) {
            item.setDescription(text);
        } else if ("link".equals(localName) && item instanceof SimpleRSSItemImpl) {
            ((SimpleRSSItemImpl) item).setLink(text);
        }
    }

    /**
     * Parses a trimmed integer. A null or unparsable value gives 0: " 480 " gives 480, while
     * "480px" gives 0.
     */
    static int number(final String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (final NumberFormatException e) {
            return 0;
        }
    }
}
