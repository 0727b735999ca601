/*
 * Adds the numeric Brightcove id to a Media RSS video item. BrightcoveMRSSParser sets it from
 * bc:titleid, and it stays 0 until then.
 */
package com.belronor.android.framework.app.rss;

/**
 * A video item of a Brightcove Media RSS feed, played from its Brightcove video's renditions.
 */
public class BrightcoveMRSSItem extends MRSSItemImpl {

    private long mTitleId;

    /**
     * @return the Brightcove video id
     */
    public long getTitleId() {
        return mTitleId;
    }

    void setTitleId(final long titleId) {
        mTitleId = titleId;
    }
}
