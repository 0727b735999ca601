package com.brightcove.mobile.mediaapi;

import com.brightcove.mobile.mediaapi.model.Video;
import com.brightcove.mobile.mediaapi.model.enums.MediaDeliveryTypeEnum;
import com.brightcove.mobile.mediaapi.model.enums.VideoCodecEnum;
import com.brightcove.mobile.mediaapi.model.enums.VideoFieldEnum;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.EnumSet;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Stand-in for the Brightcove Media API's read client: it finds videos in the catalogue
 * stubs/data/brightcove_videos.csv (id, then url:encodingRate:codec renditions separated by
 * semicolons) instead of asking Brightcove's retired service.
 */
public class ReadAPI {

    private final String mReadToken;
    private Logger mLogger = Logger.getAnonymousLogger();
    private MediaDeliveryTypeEnum mMediaDeliveryType = MediaDeliveryTypeEnum.DEFAULT;

    public ReadAPI(final String readToken) {
        mReadToken = readToken;
    }

    public void setLogger(final Logger logger) {
        mLogger = logger;
    }

    public void setMediaDeliveryType(final MediaDeliveryTypeEnum mediaDeliveryType) {
        mMediaDeliveryType = mediaDeliveryType;
    }

    /**
     * @return the video with the id, or null when the catalogue has none
     */
    public Video findVideoById(final Long videoId, final EnumSet<VideoFieldEnum> fields, final Set<String> customFields)
            throws IOException {
        // Here the read token and the delivery type are only logged, and fields and customFields
        // are unused, so only the catalogue row decides the renditions; Brightcove's read API
        // sends the token to its service and returns only the requested fields.
        mLogger.fine("findVideoById " + videoId + " with token " + mReadToken + ", delivery " + mMediaDeliveryType);
        try (BufferedReader reader = Files.newBufferedReader(Paths.get("stubs", "data", "brightcove_videos.csv"), StandardCharsets.UTF_8)) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                final String[] row = line.split(",");
                if (!line.startsWith("#") && row[0].equals(String.valueOf(videoId))) {
                    final Video video = new Video();
                    for (final String rendition : row[1].split(";")) {
                        final int codec = rendition.lastIndexOf(':');
                        final int rate = rendition.lastIndexOf(':', codec - 1);
                        video.addRendition(rendition.substring(0, rate), Integer.parseInt(rendition.substring(rate + 1, codec)),
                                VideoCodecEnum.valueOf(rendition.substring(codec + 1)));
                    }
                    return video;
                }
            }
        }
        return null;
    }
}
