/*
 * Static helpers that turn server data into Android and Java values; none keeps state, and those
 * that can fail return null instead of throwing.
 */
package com.belronor.android.framework.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Helpers for data from the servers.
 */
public class ServiceUtils {

    private static final int HOUR_MILLIS = 3600000;

    /**
     * @return the picture at the address, or null when it cannot be had
     */
    public static Bitmap loadBitmap(final String url) {
        try {
            final InputStream in = new URL(url).openStream();
            try {
                // decodeStream returns null for data that is not an image, so null covers both
                // unreadable and undecodable pictures; the stream is closed either way.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (final IOException e) {
            return null;
        }
    }

    /**
     * @param offsetHours a place's standard offset from GMT
     * @param daylightSavings whether daylight saving time is in force there
     * @return the fixed offset zone of the place now
     */
    public static TimeZone getTimeZone(final float offsetHours, final boolean daylightSavings) {
        // E.g. -5 with daylight saving gives -18000000 + 3600000 = -14400000 ms, four hours behind
        // GMT; 5.5 without it gives 19800000.
        final int offset = Math.round(offsetHours * HOUR_MILLIS) + (daylightSavings ? HOUR_MILLIS : 0);
        // A SimpleTimeZone built from an offset alone has no daylight saving rules, so the
        // caller's flag is fixed into the offset.
        return new SimpleTimeZone(offset, "GMT");
    }

    /**
     * @return the lower-case hex MD5 of the data, or null when MD5 is not available
     */
    public static String getMd5Sum(final byte[] data) {
        try {
            final StringBuilder md5 = new StringBuilder();
            for (final byte b : MessageDigest.getInstance("MD5").digest(data)) {
                // For %x, Formatter treats a negative byte as unsigned, so -1 prints ff and every
                // byte gives two digits, 32 in all.
                md5.append(String.format(Locale.US, "%02x", b));
            }
            return md5.toString();
        } catch (final NoSuchAlgorithmException e) {
            return null;
        }
    }
}
