/*
 * Draws its own layers over a Google MapView and owns the WSIMap that decides what they are. The
 * screen that holds the view forwards onStart and onStop to start and stop the map, sets a
 * delegate, and may take zoom buttons that animate the camera. Each draw first lets the MapView
 * draw, then tints the whole canvas while a raster frame is shown, then places a dot on each
 * loaded overlay item through the map's projection.
 */
package com.belronor.android.framework.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;
import android.widget.ZoomControls;

import com.belronor.android.framework.app.settings.WSIAppSettingsManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;

/**
 * The map view that the screens share: the base map, with the current raster frame drawn over
 * it at the layer's transparency and a dot for each item of the enabled geo overlays.
 */
public class WSIMapView extends MapView {

    /**
     * The raster frame is drawn as a uniform tint of this colour, with its alpha taken from the
     * layer's transparency.
     */
    private static final int RASTER_COLOR = Color.rgb(0x1E, 0x88, 0xE5);
    private static final int GEO_ITEM_COLOR = Color.rgb(0xD8, 0x1B, 0x60);
    /**
     * Dot radius in pixels, not scaled by screen density.
     */
    private static final float GEO_ITEM_RADIUS = 6;

    private final WSIMap mWsiMap;
    private final Paint mGeoItemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WSIMapView(final Context context, final WSIAppSettingsManager settingsManager) {
        super(context);
        // The map is built with this view and reads its GoogleMap at once.
        mWsiMap = new WSIMap(this, settingsManager);
        mGeoItemPaint.setColor(GEO_ITEM_COLOR);
    }

    public WSIMap getWSIMap() {
        return mWsiMap;
    }

    /**
     * @param delegate told of what the map shows; null tells no one
     */
    public void setDelegate(final WSIMapViewDelegate delegate) {
        mWsiMap.setDelegate(delegate);
    }

    public void onStart() {
        mWsiMap.start();
    }

    public void onStop() {
        mWsiMap.stop();
    }

    /**
     * @return zoom buttons that zoom this map
     */
    public View getZoomControls() {
        final ZoomControls zoomControls = new ZoomControls(getContext());
        zoomControls.setOnZoomInClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Duration 0 zooms one level at once.
                mWsiMap.animateCamera(CameraUpdateFactory.zoomIn(), 0, null);
            }
        });
        zoomControls.setOnZoomOutClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                mWsiMap.animateCamera(CameraUpdateFactory.zoomOut(), 0, null);
            }
        });
        return zoomControls;
    }

    /**
     * This map opens no callout, so the margins for one place nothing.
     */
    public void setCalloutDialogMargins(final int left, final int top, final int right, final int bottom) {
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // The tint is drawn only while a frame with a nonzero time is shown.
        if (mWsiMap.getFrameTime() != 0) {
            // Alpha is half the opacity: transparency 40 gives 255*60/100/2 = 76, and transparency
            // 100 gives 0. Integer division truncates at each step.
            canvas.drawColor(Color.argb(255 * (100 - mWsiMap.getRasterLayerTransparency()) / 100 / 2,
                    Color.red(RASTER_COLOR), Color.green(RASTER_COLOR), Color.blue(RASTER_COLOR)));
        }
        final Projection projection = mWsiMap.getProjection();
        for (final WSIMapGeoOverlay geoOverlay : mWsiMap.getGeoOverlays()) {
            for (final LatLng item : geoOverlay.getItems()) {
                // Each item is projected again on every draw, so the dots follow the camera as
                // long as the view is redrawn.
                final Point point = projection.toScreenLocation(item);
                canvas.drawCircle(point.x, point.y, GEO_ITEM_RADIUS, mGeoItemPaint);
            }
        }
    }
}
