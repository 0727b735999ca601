/*
 * Gathers the channel title and items while RSSParser builds them, and stamps its creation time so
 * callers can judge staleness against a polling interval.
 */
package com.belronor.android.framework.app.rss;

import java.util.ArrayList;
import java.util.List;

/**
 * A feed as it was loaded: its title and items, and when it was loaded.
 */
public class RSSFeed {

    private final List<RSSItem> mRssItems = new ArrayList<RSSItem>();
    /**
     * Taken at construction, which RSSParser does in startDocument. For example, loaded at 10 000
     * ms with polling 300 000, the feed is actual until 310 000.
     */
    private final long mLoadTime = System.currentTimeMillis();
    private String mTitle;

    /**
     * @return the items in feed order, never null
     */
    public List<RSSItem> getRssItems() {
        // Returns the list itself, not a copy, so changes by callers show in the feed.
        return mRssItems;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * @return true while the feed is younger than the polling interval
     */
    public boolean isFeedActual(final long pollingInMilliseconds) {
        return System.currentTimeMillis() - mLoadTime < pollingInMilliseconds;
    }

    void setTitle(final String title) {
        mTitle = title;
    }
}
