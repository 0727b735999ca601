/*
 * Adds Media RSS reading to RSSParser through its item hooks. createItem makes MRSSItemImpl,
 * startItemElement chooses among media:content elements, and endItemElement parses the
 * un-namespaced pubDate.
 */
package com.belronor.android.framework.app.rss;

import org.xml.sax.Attributes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Reads a Media RSS feed of videos: besides what an RSS item has, its publication date and its
 * media:content, the one of the configured video type when there is one, else the first.
 */
class MRSSParser extends RSSParser {

    private final String mVideoType;
    /**
     * SimpleDateFormat keeps parse state, so one parser instance must not parse on several threads
     * at once. Locale.US makes the English day and month names parse whatever the device locale
     * is.
     */
    private final SimpleDateFormat mPubDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);

    MRSSParser(final String videoType) {
        mVideoType = videoType;
    }

    @Override
    AbstractRSSItem createItem() {
        return new MRSSItemImpl();
    }

    @Override
    void startItemElement(final AbstractRSSItem item, final String uri, final String localName, final Attributes attributes) {
        super.startItemElement(item, uri, localName, attributes);
        final MRSSItemImpl video = (MRSSItemImpl) item;
        if (MEDIA_NS.equals(uri) && "content".equals(localName)) {
            final MRSSContent content = new MRSSContent(attributes.getValue("url"), attributes.getValue("type"),
                    number(attributes.getValue("bitrate")), attributes.getValue("expression"));
            // The first content is always kept. A later one replaces it only when it matches
            // mVideoType and the kept one does not. For example, with type "video/mp4", contents
            // typed webm, mp4, mp4 keep the first mp4; with a null type the first content stays.
            if (video.getContent() == null || mVideoType != null && mVideoType.equals(content.getType())
                    && !mVideoType.equals(video.getContent().getType())) {
                video.setContent(content);
            }
        }
    }

    @Override
    void endItemElement(final AbstractRSSItem item, final String uri, final String localName, final String text) {
        super.endItemElement(item, uri, localName, text);
        if (uri.isEmpty() && "pubDate".equals(localName)) {
            try {
                ((MRSSItemImpl) item).setPubDate(mPubDateFormat.parse(text));
            } catch (final ParseException e) {
                ((MRSSItemImpl) item).setPubDate(null);
            }
        }
    }
}
