package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the Google Maps GoogleMap: keeps the camera, the map type and the padding of a
 * {@link MapView}, and moves the camera at once, whatever the animation's duration.
 */
public final class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    private final MapView mView;
    private CameraPosition mCamera = new CameraPosition(new LatLng(0, 0), 2);
    private int mMapType = MAP_TYPE_NORMAL;
    private OnCameraChangeListener mOnCameraChangeListener;

    GoogleMap(final MapView view) {
        mView = view;
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    public void animateCamera(final CameraUpdate update, final int durationMs, final CancelableCallback callback) {
        mCamera = update.apply(this);
        mView.invalidate();
        if (mOnCameraChangeListener != null) {
            mOnCameraChangeListener.onCameraChange(mCamera);
        }
        // onFinish runs before animateCamera returns, and onCancel is never called; Google Maps
        // calls back on the main thread once the animation ends or is stopped.
        if (callback != null) {
            callback.onFinish();
        }
    }

    int getWidth() {
        return mView.getWidth();
    }

    int getHeight() {
        return mView.getHeight();
    }

    public Projection getProjection() {
        return new Projection(mCamera, mView.getWidth(), mView.getHeight());
    }

    public void setOnCameraChangeListener(final OnCameraChangeListener listener) {
        mOnCameraChangeListener = listener;
    }

    /**
     * The plain renderer draws under the whole view, so the padding moves nothing.
     */
    public void setPadding(final int left, final int top, final int right, final int bottom) {
    }

    public int getMapType() {
        return mMapType;
    }

    public void setMapType(final int mapType) {
        mMapType = mapType;
        mView.invalidate();
    }
}
