/*
 * Keeps the video type it is built with; the Context passed in is neither stored nor used.
 */
package com.belronor.android.framework.app.rss;

import android.content.Context;

/**
 * The forecast videos of a video type.
 */
public class VideoForecastHolder {

    private final String mVideoType;

    public VideoForecastHolder(final String videoType, final Context context) {
        mVideoType = videoType;
    }

    public String getVideoType() {
        return mVideoType;
    }
}
