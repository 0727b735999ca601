package com.brightcove.mobile.mediaapi.model;

import com.brightcove.mobile.mediaapi.model.enums.VideoCodecEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Brightcove Media API: a video with its renditions.
 */
public class Video {

    private final List<Rendition> mRenditions = new ArrayList<Rendition>();

    public List<Rendition> getRenditions() {
        return mRenditions;
    }

    /**
     * Adds a rendition; the stand-in's ReadAPI builds videos from its catalogue with it.
     */
    public void addRendition(final String url, final int encodingRate, final VideoCodecEnum codec) {
        mRenditions.add(new Rendition(url, encodingRate, codec));
    }
}
