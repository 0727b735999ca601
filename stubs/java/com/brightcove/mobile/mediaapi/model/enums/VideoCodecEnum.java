package com.brightcove.mobile.mediaapi.model.enums;

/**
 * Stand-in for the Brightcove Media API: the codec of a rendition.
 */
public enum VideoCodecEnum {
    NONE, SORENSON, ON2, H264
}
