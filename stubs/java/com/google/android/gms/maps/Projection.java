package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Stand-in for the Google Maps Projection: a snapshot of the camera and the map's size, in the
 * Web Mercator projection whose world is 256 pixels wide at zoom 0.
 */
public final class Projection {

    private static final double WORLD = 256;

    private final CameraPosition mCamera;
    private final int mWidth;
    private final int mHeight;

    Projection(final CameraPosition camera, final int width, final int height) {
        mCamera = camera;
        mWidth = width;
        mHeight = height;
    }

    /**
     * The bounds follow only from target and zoom, because the camera here has no tilt or bearing,
     * unlike the Google Maps camera, which has both.
     */
    public VisibleRegion getVisibleRegion() {
        final double scale = Math.pow(2, mCamera.zoom);
        final double x = worldX(mCamera.target.longitude);
        final double y = worldY(mCamera.target.latitude);
        final double halfWidth = mWidth / 2.0 / scale;
        final double halfHeight = mHeight / 2.0 / scale;
        return new VisibleRegion(new LatLngBounds(new LatLng(latitude(y + halfHeight), longitude(x - halfWidth)),
                new LatLng(latitude(y - halfHeight), longitude(x + halfWidth))));
    }

    public Point toScreenLocation(final LatLng location) {
        final double scale = Math.pow(2, mCamera.zoom);
        return new Point((int) Math.round(mWidth / 2.0 + (worldX(location.longitude) - worldX(mCamera.target.longitude)) * scale),
                (int) Math.round(mHeight / 2.0 + (worldY(location.latitude) - worldY(mCamera.target.latitude)) * scale));
    }

    static double worldX(final double longitude) {
        return (longitude + 180) / 360 * WORLD;
    }

    static double worldY(final double latitude) {
        final double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * WORLD;
    }

    static double longitude(final double worldX) {
        return worldX / WORLD * 360 - 180;
    }

    static double latitude(final double worldY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY / WORLD))));
    }
}
