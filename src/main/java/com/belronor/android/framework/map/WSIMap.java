/*
 * Keeps a Google map in step with the app settings. start registers for raster-layer, geo-overlay
 * and current-place changes; stop unregisters, stops the frame loop and voids any loads still
 * running. Each change queues a load on one background thread, which fetches XML from the map
 * server and parses it with a SAX handler, then hands the result back on the main thread.
 * Generation counters let only the newest raster load and the newest round of geo loads take
 * effect. The view reads the shown frame, the transparency and the loaded overlays back when it
 * draws, and the delegate hears of each change.
 */
package com.belronor.android.framework.map;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.belronor.android.framework.app.settings.WSIAppSettingsManager;
import com.belronor.android.framework.app.settings.location.CurrentLocationChangeListener;
import com.belronor.android.framework.app.settings.location.Location;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.framework.map.settings.geodata.GeoOverlay;
import com.belronor.android.framework.map.settings.geodata.GeoOverlayCategory;
import com.belronor.android.framework.map.settings.geodata.WSIMapGeoDataOverlaySettings;
import com.belronor.android.framework.map.settings.rasterlayer.Layer;
import com.belronor.android.framework.map.settings.rasterlayer.LayerDataDisplayMode;
import com.belronor.android.framework.map.settings.rasterlayer.LayerTimeDisplayMode;
import com.belronor.android.framework.map.settings.rasterlayer.OnRasterLayerSettingsChangedListener;
import com.belronor.android.framework.map.settings.rasterlayer.RasterLayerSettings;
import com.belronor.android.framework.map.settings.rasterlayer.WSIMapRasterLayerOverlaySettings;
import com.belronor.android.framework.map.settings.skin.WSIMapSkinSettings;
import com.belronor.android.framework.utils.ServerConnectivityUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Controls the map: the base map's type and camera, the current raster layer's frames, which it
 * loads from the map server and loops through, and the items of the enabled geo overlays. It
 * follows the map settings and the current place while started and tells its delegate, on the
 * main thread, what it shows.
 */
public class WSIMap implements OnRasterLayerSettingsChangedListener, WSIMapGeoDataOverlaySettings.OnGeoOverlaysChangedListener,
        CurrentLocationChangeListener {

    private static final String TAG = WSIMap.class.getSimpleName();
    /**
     * Delay between two frames of the loop, so a looping layer shows two frames a second; it is
     * also the wait before the first step once looping starts.
     */
    private static final long FRAME_DURATION_MS = 500;
    /**
     * The definition id of the layer that stands for no layer, which has no frames.
     */
    private static final String NONE_LAYER_ID = "NONE";

    private final GoogleMap mGoogleMap;
    private final WSIMapView mView;
    private final WSIAppSettingsManager mSettingsManager;
    /**
     * Posts to the main thread, where loop steps and load results run, so all state below is read
     * and written there, apart from the lists a load fills before handing them over.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One background thread runs every load, so loads finish in the order they were queued.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private WSIMapViewDelegate mDelegate;
    /**
     * The latest raster settings heard of; start clears it so the next notice counts as a change
     * in every respect.
     */
    private RasterLayerSettings mRasterLayerSettings;
    /**
     * Times of the loaded frames in the server's order; never null, and empty when the layer has
     * none or none are loaded yet.
     */
    private List<Long> mFrameTimes = Collections.emptyList();
    /**
     * Index into mFrameTimes of the frame shown; it only means something while that list is not
     * empty.
     */
    private int mFrame;
    /**
     * Loaded overlays keyed by category identifier, in the order their loads completed; a second
     * overlay with the same identifier replaces the first.
     */
    private final Map<String, WSIMapGeoOverlay> mGeoOverlays = new LinkedHashMap<String, WSIMapGeoOverlay>();
    /**
     * Grows with each load and each stop, so that a load that an older one overtook is dropped.
     */
    private int mRasterGeneration;
    /**
     * Works like mRasterGeneration for the geo loads: one bump covers every load of a round, so
     * any completion from an older round is ignored.
     */
    private int mGeoGeneration;
    /**
     * The place the camera was last centred on.
     */
    private Location mCenteredLocation;

    /**
     * One step of the loop: it shows the next frame, wrapping after the last, and schedules itself
     * again; with 3 frames at index 2 the next is (2+1)%3 = 0. It is only posted while there are
     * at least two frames, so the modulo never meets zero.
     */
    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            showFrame((mFrame + 1) % mFrameTimes.size());
            mHandler.postDelayed(this, FRAME_DURATION_MS);
        }
    };

    /**
     * Only the view builds this, passing itself; its GoogleMap is read once here and kept.
     */
    WSIMap(final WSIMapView view, final WSIAppSettingsManager settingsManager) {
        mView = view;
        mGoogleMap = view.getMap();
        mSettingsManager = settingsManager;
    }

    void setDelegate(final WSIMapViewDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Follows the map settings and loads what they ask for.
     */
    void start() {
        // The skin's map type is applied once per start and is not followed afterwards.
        mGoogleMap.setMapType(mSettingsManager.getSettings(WSIMapSkinSettings.class).getMapViewType().getGoogleMapType());
        // Forgetting the old settings makes the next raster notice reload the frames and report
        // both display modes to the delegate.
        mRasterLayerSettings = null;
        mSettingsManager.getSettings(WSIMapRasterLayerOverlaySettings.class).addOnRasterLayerSettingsChangedListener(this);
        mSettingsManager.getSettings(WSIMapGeoDataOverlaySettings.class).addOnGeoOverlaysChangedListener(this);
        // Geo overlays load right away, without waiting for a change notice.
        invalidateGeoOverlays();
        mSettingsManager.getSettings(WSIAppLocationsSettings.class).registerCurrentLocationChangeListener(this, true);
    }

    void stop() {
        mSettingsManager.getSettings(WSIMapRasterLayerOverlaySettings.class).removeOnRasterLayerSettingsChangedListener(this);
        mSettingsManager.getSettings(WSIMapGeoDataOverlaySettings.class).removeOnGeoOverlaysChangedListener(this);
        mSettingsManager.getSettings(WSIAppLocationsSettings.class).unregisterCurrentLocationChangeListener(this);
        // Removing the pending step first keeps the loop from showing a frame after stop.
        mHandler.removeCallbacks(mNextFrame);
        // Bumping both counters makes loads still running drop their results when they arrive.
        mRasterGeneration++;
        mGeoGeneration++;
    }

    @Override
    public void onRasterLayerSettingsChanged(final RasterLayerSettings settings) {
        // Every comparison below is against the settings heard of before; when there are none, as
        // after start, each one counts as changed.
        final RasterLayerSettings previous = mRasterLayerSettings;
        mRasterLayerSettings = settings;
        // The delegate hears of a mode only when it differs. The mode is translated by enum name,
        // so the map's modes must keep the same names as the settings' modes.
        if (mDelegate != null && (previous == null || previous.getDataDisplayMode() != settings.getDataDisplayMode())) {
            mDelegate.onActiveRasterLayerDataDisplayModeChanged(WSIMapRasterLayerDataDisplayMode.valueOf(settings.getDataDisplayMode().name()));
        }
        if (mDelegate != null && (previous == null || previous.getTimeDisplayMode() != settings.getTimeDisplayMode())) {
            mDelegate.onActiveRasterLayerTimeDisplayModeChanged(WSIMapRasterLayerTimeDisplayMode.valueOf(settings.getTimeDisplayMode().name()));
        }
        // The layer is compared by reference, so a new Layer object reloads frames even when its
        // content is the same; a new time mode reloads because the request names the mode.
        if (previous == null || previous.getRasterLayer() != settings.getRasterLayer()
                || previous.getTimeDisplayMode() != settings.getTimeDisplayMode()) {
            invalidateRasterLayer();
        } else {
            // Other changes, such as the data display mode or the transparency, keep the frames:
            // looping is restarted or stopped, and the view is redrawn.
            updateLooping();
            mView.invalidate();
        }
    }

    /**
     * Centres the camera on the current place when it is another than the one the camera was last
     * centred on; for the same place the camera stays where the user moved it.
     */
    @Override
    public void onCurrentLocationChanged(final Location currentLocation) {
        // Null places are ignored, and equals decides whether a place is new, so repeated notices
        // of the same place do not move the camera.
        if (currentLocation != null && !currentLocation.equals(mCenteredLocation)) {
            mCenteredLocation = currentLocation;
            // A duration of 0 moves the camera at once.
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLng(currentLocation.getGeoPoint()), 0, null);
        }
    }

    @Override
    public void onGeoOverlaysChanged() {
        invalidateGeoOverlays();
    }

    /**
     * Loads the current raster layer's frames anew.
     */
    public void invalidateRasterLayer() {
        // The loop stops at once so the old frames do not keep cycling while the new ones load.
        mHandler.removeCallbacks(mNextFrame);
        // This load's generation; any later load or a stop makes it stale.
        final int generation = ++mRasterGeneration;
        final Layer layer = mRasterLayerSettings == null ? null : mRasterLayerSettings.getRasterLayer();
        // With no layer, or the NONE layer, the frames are cleared at once without a request, and
        // the delegate is told there is no frame.
        if (layer == null || NONE_LAYER_ID.equals(layer.getLayerDefinition().getId())) {
            setFrames(Collections.<Long>emptyList());
            return;
        }
        final LayerTimeDisplayMode timeMode = mRasterLayerSettings.getTimeDisplayMode();
        // The query names the layer and the time mode, for example framesUrl?layer=R1&mode=PAST
        // for layer R1 in PAST mode.
        final String url = mSettingsManager.getSettings(WSIMapRasterLayerOverlaySettings.class).getFramesUrl() + "?layer="
                + layer.getLayerID().getLayerIdentifier() + "&mode=" + timeMode.name();
        // Filled on the background thread while parsing, and handed to setFrames only after the
        // load succeeded.
        final List<Long> times = new ArrayList<Long>();
        load(url, new DefaultHandler() {
            @Override
            public void startElement(final String uri, final String localName, final String qName, final Attributes attributes) {
                if ("Frame".equals(localName)) {
                    // Each Frame element adds its time attribute in document order; a missing or
                    // non-numeric time throws, which fails the whole load.
                    times.add(Long.parseLong(attributes.getValue("", "time")));
                }
            }
        }, new OnLoadedListener() {
            @Override
            public void onLoaded(final boolean succeeded) {
                // A stale result is dropped without telling the delegate.
                if (generation != mRasterGeneration) {
                    return;
                }
                if (succeeded) {
                    setFrames(times);
                } else if (mDelegate != null) {
                    mDelegate.onActiveRasterLayerTilesUpdateFailed();
                }
            }
        });
    }

    /**
     * Loads the items of the enabled geo overlays anew.
     */
    public void invalidateGeoOverlays() {
        // Bumped once for the whole round, so every load of an earlier round is ignored.
        final int generation = ++mGeoGeneration;
        final WSIMapGeoDataOverlaySettings settings = mSettingsManager.getSettings(WSIMapGeoDataOverlaySettings.class);
        // Old items vanish at once; the view draws without them until the new loads come in.
        mGeoOverlays.clear();
        mView.invalidate();
        for (final GeoOverlay geoOverlay : settings.getGeoOverlays().getAvailableGeoOverlays()) {
            // A null category means the overlay is disabled, so it gets no load.
            final GeoOverlayCategory category = settings.getEnabledGeoOverlayCategory(geoOverlay);
            if (category == null) {
                continue;
            }
            // Keyed by the category's identifier, not the overlay's.
            final WSIMapGeoOverlay mapGeoOverlay = new WSIMapGeoOverlay(category.getOverlayIdentifier());
            // For category C1 this is overlaysUrl?category=C1.
            final String url = settings.getOverlaysUrl() + "?category=" + category.getOverlayIdentifier();
            load(url, new DefaultHandler() {
                @Override
                public void startElement(final String uri, final String localName, final String qName, final Attributes attributes) {
                    if ("Item".equals(localName)) {
                        // Each Item element adds one point from its lat and lng attributes; a
                        // missing or bad value fails only this overlay's load.
                        mapGeoOverlay.getItems().add(new LatLng(Double.parseDouble(attributes.getValue("", "lat")),
                                Double.parseDouble(attributes.getValue("", "lng"))));
                    }
                }
            }, new OnLoadedListener() {
                @Override
                public void onLoaded(final boolean succeeded) {
                    if (generation != mGeoGeneration) {
                        return;
                    }
                    if (succeeded) {
                        // An overlay is added only after its parse has ended, so the view never
                        // draws one that is half filled.
                        mGeoOverlays.put(mapGeoOverlay.getOverlayIdentifier(), mapGeoOverlay);
                        mView.invalidate();
                    }
                    // The delegate hears of failures too, with the overlay holding whatever was
                    // parsed before the error.
                    if (mDelegate != null) {
                        if (succeeded) {
                            mDelegate.onGeoOverlayUpdated(mapGeoOverlay);
                        } else {
                            mDelegate.onGeoOverlayUpdateFailed(mapGeoOverlay);
                        }
                    }
                }
            });
        }
    }

    /**
     * Replaces any listener set before, since the map holds one.
     */
    public void setOnCameraChangeListener(final GoogleMap.OnCameraChangeListener listener) {
        mGoogleMap.setOnCameraChangeListener(listener);
    }

    /**
     * Read by the view on every draw to place the overlay items.
     */
    public Projection getProjection() {
        return mGoogleMap.getProjection();
    }

    /**
     * This map opens no callout, so there is none to close.
     */
    public void dismissMapGeoCallout(final boolean animated) {
    }

    public void animateCamera(final CameraUpdate update, final int durationMs, final GoogleMap.CancelableCallback callback) {
        mGoogleMap.animateCamera(update, durationMs, callback);
    }

    public void setMapPadding(final int left, final int top, final int right, final int bottom) {
        mGoogleMap.setPadding(left, top, right, bottom);
    }

    /**
     * @return the time of the frame shown, 0 when there is none
     */
    long getFrameTime() {
        // A real frame time of 0 reads the same as no frame, which the view treats as nothing to
        // draw.
        return mFrameTimes.isEmpty() ? 0 : mFrameTimes.get(mFrame);
    }

    int getRasterLayerTransparency() {
        final Layer layer = mRasterLayerSettings == null ? null : mRasterLayerSettings.getRasterLayer();
        // Gives 100 when there is no layer, which the view turns into a fully transparent tint.
        return layer == null ? 100 : layer.getTransparency().getTransparencyValue();
    }

    /**
     * This is a live view of the map, not a copy; read it on the main thread, where it changes.
     */
    Iterable<WSIMapGeoOverlay> getGeoOverlays() {
        return mGeoOverlays.values();
    }

    /**
     * Told on the main thread whether a load succeeded.
     */
    private interface OnLoadedListener {
        void onLoaded(boolean succeeded);
    }

    /**
     * Gets the map server's answer off the main thread, parsing it into the handler.
     */
    private void load(final String url, final DefaultHandler handler, final OnLoadedListener listener) {
        // Each load is queued on the single background thread.
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                boolean loaded = false;
                try {
                    // Parsing runs on this thread, so the handler fills its lists here.
                    ServerConnectivityUtils.executeHTTPGetAndParseXML(url, handler);
                    loaded = true;
                } catch (final Exception e) {
                    Log.w(TAG, url + " could not be loaded", e);
                }
                final boolean succeeded = loaded;
                // The outcome is always posted to the main thread, success or not, so listeners
                // run where the state is kept.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoaded(succeeded);
                    }
                });
            }
        });
    }

    /**
     * Shows the latest past frame or the first future one, and loops from there when asked to.
     */
    private void setFrames(final List<Long> times) {
        mFrameTimes = times;
        // FUTURE starts at the first frame and other modes at the last, so 5 past frames start at
        // index 4. An empty list short-circuits before the settings are read, so clearing works
        // even with no settings.
        showFrame(times.isEmpty() || mRasterLayerSettings.getTimeDisplayMode() == LayerTimeDisplayMode.FUTURE ? 0 : times.size() - 1);
        updateLooping();
    }

    private void showFrame(final int frame) {
        mFrame = frame;
        // The view is redrawn and the delegate told for every frame, including index 0 of an empty
        // list, where the delegate gets count 0 and time 0.
        mView.invalidate();
        if (mDelegate != null) {
            mDelegate.onActiveRasterLayerTilesFrameChanged(frame, mFrameTimes.size(), getFrameTime());
        }
    }

    private void updateLooping() {
        // Any scheduled step is cleared first, so repeated calls never run two loops at once.
        mHandler.removeCallbacks(mNextFrame);
        // Loops only with at least two frames in LOOPING mode. The size check comes first, so no
        // settings are read for an empty list.
        if (mFrameTimes.size() > 1 && mRasterLayerSettings.getDataDisplayMode() == LayerDataDisplayMode.LOOPING) {
            mHandler.postDelayed(mNextFrame, FRAME_DURATION_MS);
        }
    }
}
