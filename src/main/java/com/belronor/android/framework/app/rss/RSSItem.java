/*
 * Read-only view of a parsed item, shared by plain and video items. isSimpleRSSItem with
 * asSimpleRSSItem lets callers reach the plain kind without a cast.
 */
package com.belronor.android.framework.app.rss;

/**
 * One item of a feed.
 */
public interface RSSItem {

    String getTitle();

    /**
     * @return the item's text, or null
     */
    String getDescription();

    /**
     * @return the item's picture, or null
     */
    RSSThumbnail getThumbnail();

    boolean isSimpleRSSItem();

    /**
     * @return this item as a plain RSS item, or null when it is another kind
     */
    SimpleRSSItem asSimpleRSSItem();
}
