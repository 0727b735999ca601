/*
 * Video item whose content and publication date MRSSParser sets while parsing. Liveness is not
 * stored but derived from the chosen content.
 */
package com.belronor.android.framework.app.rss;

import java.util.Date;

/**
 * Default implementation of {@link MRSSItem}.
 */
class MRSSItemImpl extends AbstractRSSItem implements MRSSItem {

    private MRSSContent mContent;
    private Date mPubDate;

    @Override
    public MRSSContent getContent() {
        return mContent;
    }

    @Override
    public boolean isLiveContent() {
        // With no content the item is never live, and the null check keeps isNonstop from being
        // called on nothing.
        return mContent != null && mContent.isNonstop();
    }

    @Override
    public Date getPubDate() {
        return mPubDate;
    }

    void setContent(final MRSSContent content) {
        mContent = content;
    }

    void setPubDate(final Date pubDate) {
        mPubDate = pubDate;
    }
}
