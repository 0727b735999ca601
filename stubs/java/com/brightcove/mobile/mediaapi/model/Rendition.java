package com.brightcove.mobile.mediaapi.model;

import com.brightcove.mobile.mediaapi.model.enums.VideoCodecEnum;

/**
 * Stand-in for the Brightcove Media API: one encoding of a video.
 */
public class Rendition {

    private final String mUrl;
    private final Integer mEncodingRate;
    private final VideoCodecEnum mVideoCodec;

    Rendition(final String url, final Integer encodingRate, final VideoCodecEnum videoCodec) {
        mUrl = url;
        mEncodingRate = encodingRate;
        mVideoCodec = videoCodec;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * @return the bits per second
     */
    public Integer getEncodingRate() {
        return mEncodingRate;
    }

    public VideoCodecEnum getVideoCodec() {
        return mVideoCodec;
    }
}
