/*
 * Immutable record of one media:content element's url, MIME type, bitrate and expression
 * attributes. MRSSParser builds it and uses the type to choose among contents, and MRSSItemImpl
 * uses it to tell live streams.
 */
package com.belronor.android.framework.app.rss;

/**
 * One media:content of a video item.
 */
public class MRSSContent {

    private final String mUrl;
    private final String mType;
    private final int mBitrate;
    private final String mExpression;

    MRSSContent(final String url, final String type, final int bitrate, final String expression) {
        mUrl = url;
        mType = type;
        mBitrate = bitrate;
        mExpression = expression;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * @return the bitrate in kbit/s, 0 when the feed gives none
     */
    public int getBitrate() {
        return mBitrate;
    }

    String getType() {
        return mType;
    }

    /**
     * @return true for a continuous stream
     */
    boolean isNonstop() {
        // Only the exact, case-sensitive value "nonstop" counts; a null expression gives false.
        return "nonstop".equals(mExpression);
    }
}
