package com.brightcove.mobile.mediaapi.model.enums;

import java.util.EnumSet;

/**
 * Stand-in for the Brightcove Media API: the fields of a video that a lookup asks for.
 */
public enum VideoFieldEnum {
    ID, NAME, RENDITIONS, FLVURL;

    public static EnumSet<VideoFieldEnum> createEmptyEnumSet() {
        return EnumSet.noneOf(VideoFieldEnum.class);
    }
}
