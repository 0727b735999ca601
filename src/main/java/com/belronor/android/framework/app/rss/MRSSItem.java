package com.belronor.android.framework.app.rss;

import java.util.Date;

/**
 * A video item of a Media RSS feed.
 */
public interface MRSSItem extends RSSItem {

    /**
     * @return the video to play, or null
     */
    MRSSContent getContent();

    /**
     * @return true for a live stream
     */
    boolean isLiveContent();

    /**
     * @return when the video was published, or null
     */
    Date getPubDate();
}
