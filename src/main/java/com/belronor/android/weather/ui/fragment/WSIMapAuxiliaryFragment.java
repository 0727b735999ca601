/*
 * Shows a map view owned by the host activity and wires the overlay controls around it: legend,
 * looping, past/future time mode, layer settings and zoom. Each time the view is created, the map
 * view is moved into this fragment's layout. When the view is destroyed, the map's projection is
 * saved, and its visible region is animated back on the next global layout. The toggles write into
 * the raster layer settings. Settings and measurement-unit listeners are registered between the
 * paired start/stop helpers and refresh the controls from the current layer. Map delegate
 * callbacks update the frame time label and show or dismiss the two retry dialogs registered in
 * initDialogBuilders.
 */
package com.belronor.android.weather.ui.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.VisibleRegion;
import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.settings.location.CurrentLocationChangeListener;
import com.belronor.android.framework.app.settings.location.Location;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.framework.app.settings.skin.SkinMap;
import com.belronor.android.framework.app.settings.ui.WSIAppUiSettings;
import com.belronor.android.framework.app.ui.UITheme;
import com.belronor.android.framework.app.ui.dialogs.AlertDialogFragmentBuilder;
import com.belronor.android.framework.app.ui.dialogs.DialogBuildersFactory;
import com.belronor.android.framework.app.ui.dialogs.DialogFragmentBuilder;
import com.belronor.android.framework.app.ui.fragment.WSIAppFragment;
import com.belronor.android.framework.app.ui.fragment.WSIMapViewHolder;
import com.belronor.android.framework.map.WSIMap;
import com.belronor.android.framework.map.WSIMapGeoOverlay;
import com.belronor.android.framework.map.WSIMapRasterLayerDataDisplayMode;
import com.belronor.android.framework.map.WSIMapRasterLayerTimeDisplayMode;
import com.belronor.android.framework.map.WSIMapView;
import com.belronor.android.framework.map.WSIMapViewDelegate;
import com.belronor.android.framework.map.settings.MapConfigInfo;
import com.belronor.android.framework.map.settings.measurementunits.DistanceUnit;
import com.belronor.android.framework.map.settings.measurementunits.HeightUnit;
import com.belronor.android.framework.map.settings.measurementunits.OnMeasurementUnitsChangedListener;
import com.belronor.android.framework.map.settings.measurementunits.PressureUnit;
import com.belronor.android.framework.map.settings.measurementunits.SpeedUnit;
import com.belronor.android.framework.map.settings.measurementunits.TemperatureUnit;
import com.belronor.android.framework.map.settings.measurementunits.WSIMapMeasurementUnitsSettings;
import com.belronor.android.framework.map.settings.rasterlayer.Layer;
import com.belronor.android.framework.map.settings.rasterlayer.LayerDataDisplayMode;
import com.belronor.android.framework.map.settings.rasterlayer.LayerTimeDisplayMode;
import com.belronor.android.framework.map.settings.rasterlayer.OnRasterLayerSettingsChangedListener;
import com.belronor.android.framework.map.settings.rasterlayer.RasterLayerSettings;
import com.belronor.android.framework.map.settings.rasterlayer.WSIMapRasterLayerOverlaySettings;
import com.belronor.android.framework.utils.DateTimeHelper;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.framework.utils.ResourceUtils;
import com.belronor.android.weather.app.settings.skin.WeatherAppSkinSettings;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Map fragment implementation. Manages all map related
 * initialization and tasks.
 */
public class WSIMapAuxiliaryFragment extends WSIAppFragment implements WSIMapViewDelegate, OnRasterLayerSettingsChangedListener,
        OnMeasurementUnitsChangedListener, ViewTreeObserver.OnGlobalLayoutListener, CurrentLocationChangeListener {

    /**
     * Values stored in the default shared preferences under map_legend_toggle_prefs_key.
     * updateLegendToggle reads MAP_LEGEND_SHOW when nothing is stored, and leaves the toggle
     * untouched for any other stored number.
     */
    private static final int MAP_LEGEND_HIDE = 1;
    private static final int MAP_LEGEND_SHOW = 2;

    /**
     * Used both to look up an existing instance in addMapFragment and as the tag for every
     * instance it adds.
     */
    private static final String FRAGMENT_TAG = "wsi_map_auixiliary_fragment";

    /**
     * Adds the map fragment to the specified activity
     *
     * @param activity task hosting the fragment
     */
    public static WSIMapAuxiliaryFragment addMapFragment(final FragmentActivity activity, final int fragmentViewHolder,
            final DestinationEndPoint destinationEndPoint) {
        // Reuses the instance already registered under FRAGMENT_TAG if there is one; otherwise a
        // new instance is created but not yet added.
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        WSIMapAuxiliaryFragment mapFragment =
                (WSIMapAuxiliaryFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (null == mapFragment) {
            mapFragment = new WSIMapAuxiliaryFragment();
        }

        // Checked before anything is set or committed, so an INVALID end point throws without
        // changing the fragment manager.
        if (DestinationEndPoint.INVALID == destinationEndPoint) {
            throw new IllegalStateException("Destination end point can't be " + DestinationEndPoint.INVALID);
        }

        // Set directly on the instance before the commit. onCreateView later passes mMarginTop
        // through setMapViewMargin, which pushes the controls below the top control bar.
        mapFragment.mDestinationEndPoint = destinationEndPoint;
        mapFragment.mMarginTop =
                activity.getResources().getDimensionPixelSize(R.dimen.master_layout_top_control_bar_height);
        // should be attached to the activity
        FragmentTransaction trans = fragmentManager.beginTransaction();

        // Three cases. A detached instance is reattached as is. An added instance is removed and
        // replaced by a fresh one, because an added fragment cannot be added again. Anything else
        // is added under the tag.
        if (mapFragment.isDetached()) {
            trans.attach(mapFragment);
        } else if (mapFragment.isAdded()) {
            trans.remove(mapFragment);
            // The new instance starts with mMarginTop at 0, so the margin just computed is carried
            // over along with the end point.
            final int marginTop = mapFragment.mMarginTop;
            // need to recreate fragment because
            // we can't re-add already added fragment
            mapFragment = new WSIMapAuxiliaryFragment();
            mapFragment.mDestinationEndPoint = destinationEndPoint;
            mapFragment.mMarginTop = marginTop;
            trans.add(fragmentViewHolder, mapFragment, FRAGMENT_TAG);
        } else {
            trans.add(fragmentViewHolder, mapFragment, FRAGMENT_TAG);
        }
        // Allows the transaction after the activity has saved its state, accepting that it may be
        // lost if that state is restored.
        trans.commitAllowingStateLoss();
        // In the already-added case this is the replacement instance, not the one found by tag, so
        // callers must keep this return value.
        return mapFragment;
    }

    /**
     * Removes the map fragment from the specified activity
     *
     * @param activity task hosting the fragment
     * @param fragment the fragment to remove
     */
    public static void removeMapFragment(final FragmentActivity activity,
            final WSIMapAuxiliaryFragment fragment) {
        // Commits the removal the same state-loss-tolerant way as addMapFragment. The resulting
        // onDestroyView detaches the shared map view from this layout.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction trans = fragmentManager.beginTransaction();
        trans.remove(fragment);
        trans.commitAllowingStateLoss();
    }

    /**
     * INVALID means not set yet. getScreenId falls back to MAP in that case, and addMapFragment
     * rejects INVALID as an argument.
     */
    private DestinationEndPoint mDestinationEndPoint = DestinationEndPoint.INVALID;

    /**
     * Target map view that will display all map data
     */
    private WSIMapView mMapView;
    /**
     * Taken from mMapView in initMap. Unlike mMapView it is not cleared in onDestroyView, so the
     * retry listeners and restore logic keep a reference to the last map.
     */
    private WSIMap mWsiMap;

    /**
     * Current data display mode
     */
    private WSIMapRasterLayerDataDisplayMode mCurrentLayerDataDisplayMode;

    /**
     * Looping toggle button display current animation state
     */
    private ToggleButton mLoopingToggle;

    /**
     * The past and future toggles and their divider are shown or hidden together by
     * setPastFutureVisibility.
     */
    private ToggleButton mPastDisplayModeToggle;

    private View mPastFutureDivider;

    private ToggleButton mFutureDisplayModeToggle;

    /**
     * Time of current loop cell displayed to the user
     */
    private TextView mCurrentTileTimeText;

    /**
     * Fragment life-cycle state flags.
     * Each start fragment event should have own stop fragment event.
     */
    private boolean mStarted;
    /**
     * Trace of the flags: onStart runs the start work and sets mStarted, so onResume skips it.
     * onPause runs the stop work and sets mStopped, so onStop skips it. Start and stop work
     * therefore run once per visible period, each done by the earlier callback of its pair.
     */
    private boolean mStopped;

    /**
     * Host activity, cast in onAttach. It supplies the shared map view and handles Google Play
     * Services errors.
     */
    private WSIMapViewHolder mMapViewHolder;

    /**
     * Saved in onDestroyView before the map view is detached. Its visible region is the target of
     * restroreMapVisibleRegionIfNeeded.
     */
    private Projection mMapViewProjection;

    /**
     * Set by initMap after the view has been recreated; cleared by
     * restroreMapVisibleRegionIfNeeded whether or not it animates.
     */
    private boolean mMapViewRestoreVisibleRegionNeeded;

    // fixes visible region of the map jump
    private boolean mSkipNextMapViewRestoreVisibleRegionAction;

    /**
     * Starts true, so the first initMap also requests a restore. Nothing moves then, because
     * mMapViewProjection is still null.
     */
    private boolean mViewHasBeenDestroyed = true;

    /**
     * Holder of the overlay controls. setMapViewMargin applies the m*Margin fields to this holder,
     * not to the map view itself.
     */
    private View mControllsHolder;

    // callout dialog margins to show callout dialog above/below various UI elements
    private int mCalloutDialogMarginTop = 0;
    /**
     * The top value is mMarginTop plus the legend height when the legend is visible. The bottom
     * value is the controls bar height. setCalloutDialogMargin pushes these values to the map
     * view.
     */
    private int mCalloutDialogMarginBotton = 0;
    private int mCalloutDialogMarginLeft = 0;
    private int mCalloutDialogMarginRight = 0;

    // map view margins, used for layout positioning to avoid controlls "hiding"
    private int mMarginTop = 0;
    /**
     * Kept even while no view exists, so onCreateView can apply them. mMarginTop is also the base
     * of the callout top margin.
     */
    private int mMarginBottom = 0;
    private int mMarginLeft = 0;
    private int mMarginRight = 0;

    /**
     * The legend button's checked state drives the image's visibility and is saved in the
     * preferences.
     */
    private ToggleButton mLegendButton;
    private ImageView mLegendImage;

    /**
     * Layer settings button. Its background is cleared for the CLASSIC theme in onCreateView.
     */
    private View mLayerButton;

    /**
     * Retry action of dialog 10001. It goes through mWsiMap rather than mMapView, which is null
     * after the view is destroyed.
     */
    private final View.OnClickListener mTileUpdateFailedDialogOnPositiveBtnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            mWsiMap.invalidateRasterLayer();
        }
    };

    /**
     * Retry action of dialog 10002, invalidating the map's geo overlays.
     */
    private final View.OnClickListener mGeoDataUpdateFailedDialogOnPositiveBtnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            mWsiMap.invalidateGeoOverlays();
        }
    };

    /**
     * Keeps the past and future toggles mutually exclusive and writes the chosen mode to settings.
     * Trace: the user checks Past, so Future is unchecked and its listener re-checks Past, which
     * is already checked and fires nothing; settings get PAST. If the user taps an already checked
     * Past, Future is checked and settings get FUTURE.
     */
    private class LayerDisplayModeBtnsMediator {

        /**
         * Fetched once at construction; every later mode write goes to this instance.
         */
        private WSIMapRasterLayerOverlaySettings settings;

        private ToggleButton pastDisplayModeToggleBtn;
        private ToggleButton futureDisplayModeToggleBtn;

        public LayerDisplayModeBtnsMediator(ToggleButton pastDisplayModeToggleBtn,
                ToggleButton futureDisplayModeToggleBtn) {
            settings = mWsiApp.getSettingsManager().getSettings(WSIMapRasterLayerOverlaySettings.class);
            this.pastDisplayModeToggleBtn = pastDisplayModeToggleBtn;
            this.futureDisplayModeToggleBtn = futureDisplayModeToggleBtn;
        }

        /**
         * Called only from the past toggle's checked listener.
         */
        public void pastDisplayModeToggleChecked() {
            enablePastDisplayMode();
        }

        /**
         * Re-checking the other toggle means a user cannot leave both off; it leads to
         * enableFutureDisplayMode through that toggle's listener.
         */
        public void pastDisplayModeToggleUnchecked() {
            futureDisplayModeToggleBtn.setChecked(true);
        }

        public void futureDisplayModeToggleChecked() {
            enableFutureDisplayMode();
        }

        public void futureDisplayModeToggleUnchecked() {
            // Goes through the outer field, which initPastFutureButtons passes in as
            // pastDisplayModeToggleBtn, so it is the same button.
            mPastDisplayModeToggle.setChecked(true);
        }

        private void enableFutureDisplayMode() {
            // Unchecking the other toggle first fires its listener, which re-checks this one. That
            // is a no-op because setChecked ignores unchanged states.
            pastDisplayModeToggleBtn.setChecked(false);
            settings.setCurrentLayerTimeDisplayMode(LayerTimeDisplayMode.FUTURE);
        }

        private void enablePastDisplayMode() {
            futureDisplayModeToggleBtn.setChecked(false);
            settings.setCurrentLayerTimeDisplayMode(LayerTimeDisplayMode.PAST);
        }
    }

    /**
     * Stores the margins unconditionally but applies them only once the controls holder exists;
     * onCreateView calls this again so that earlier values take effect. The cast requires the
     * holder's parent to be a RelativeLayout.
     */
    public void setMapViewMargin(int left, int top, int right, int bottom) {
        mMarginLeft = left;
        mMarginRight = right;
        mMarginTop = top;
        mMarginBottom = bottom;
        if (null != mControllsHolder) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mControllsHolder.getLayoutParams();
            layoutParams.setMargins(mMarginLeft, mMarginTop, mMarginRight, mMarginBottom);
            mControllsHolder.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The control initializers run before initMap. initMapLayersSettingsButton must precede
        // the skin block, which reads mLayerButton.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        initLegendToggle(view);
        initLoopingToggle(view);
        initPastFutureButtons(view);
        initMapLayersSettingsButton(view);
        initMap(view, savedInstanceState);

        // Initializing looping labels
        mCurrentTileTimeText = (TextView) view.findViewById(R.id.current_time_lable);
        // Must be found before the setMapViewMargin call below, or the stored margins would not be
        // applied to this view.
        mControllsHolder = view.findViewById(R.id.fragment_map_controls_holder);

        setMapViewMargin(mMarginLeft, mMarginTop, mMarginRight, mMarginBottom);

        // The skin settings may be absent, in which case the layout's own colors and the layer
        // button background stay as inflated.
        WeatherAppSkinSettings settings = mWsiApp.getSettingsManager().getSettings(
                WeatherAppSkinSettings.class);
        if (null != settings) {
            final SkinMap skinMap = settings.getMapSkin();
            if (null != skinMap.footer) {
                view.findViewById(R.id.map_controls_holder).setBackgroundColor(skinMap.footer.color);
                View mapDivider = view.findViewById(R.id.map_controls_divider);
                mapDivider.setBackgroundColor(skinMap.footer.separatorColor);
            }
            UITheme uiTheme = mWsiApp.getSettingsManager().getSettings(WSIAppUiSettings.class).getUITheme();
            // Only the CLASSIC theme changes anything; other themes keep the layout's background.
            switch (uiTheme) {
                case CLASSIC:
                    mLayerButton.setBackgroundColor(Color.TRANSPARENT);
                    break;
                default:
                    break;
            }
        }
        // Once the controls bar is laid out, its height becomes the map's bottom padding and the
        // callout bottom margin.
        resolveMapPadding(view.findViewById(R.id.map_controls_bar));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing the delegate and camera listener stops map callbacks into a fragment whose
        // views are gone. The projection is read before the view is detached so the region can be
        // restored later. The shared map view is detached because initMap adds it to the next
        // layout.
        if (null != mMapView) {
            mMapView.setDelegate(null);
            mWsiMap.setOnCameraChangeListener(null);
            mViewHasBeenDestroyed = true;
            mMapViewProjection = mWsiMap.getProjection();
            if (null != mMapView.getParent()) {
                ((ViewGroup) mMapView.getParent()).removeView(mMapView);
            }
            mMapView = null;
        }
        // Set even when no map view existed, so the next initMap requests a restore.
        mViewHasBeenDestroyed = true;
        super.onDestroyView();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The host must implement WSIMapViewHolder, otherwise this cast throws ClassCastException.
        mMapViewHolder = (WSIMapViewHolder) activity;
        mWsiApp.getSettingsManager()
                .getSettings(WSIAppLocationsSettings.class)
                .registerCurrentLocationChangeListener(this, false);
    }

    @Override
    public void onDetach() {
        // Mirrors the registration in onAttach so the settings do not keep a detached fragment.
        mWsiApp.getSettingsManager()
                .getSettings(WSIAppLocationsSettings.class)
                .unregisterCurrentLocationChangeListener(this);
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The start helper runs before the lifecycle event is forwarded; mMapView is null when
        // initMap failed or the view is destroyed.
        startFragmentIfNecessary();
        if (null != mMapView) {
            mMapView.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startFragmentIfNecessary();
        if (null != mMapView) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the start work before the map view pauses.
        stopFragmentIfNecessary();
        if (null != mMapView) {
            mMapView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopFragmentIfNecessary();
        if (null != mMapView) {
            // Any open geo callout is closed before the map view stops.
            mMapView.getWSIMap().dismissMapGeoCallout(false);
            mMapView.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the base class's view reference.
        mFragmentView = null;
    }

    @Override
    protected DestinationEndPoint getScreenId() {
        // Falls back to MAP only when no end point was set, which addMapFragment prevents for
        // instances it configures.
        return DestinationEndPoint.INVALID == mDestinationEndPoint ? DestinationEndPoint.MAP : mDestinationEndPoint;
    }

    @Override
    protected void initDialogBuilders() {
        // Registers dialog 10001 (tile failure) and 10002 (geo data failure) for this screen. The
        // show and dismiss calls below use the same ids.
        mComponentsProvider.getNavigator().addDialogBuilder(
                createTileUpdateFailedDialogBuilder(),
                10001,
                getScreenId());

        mComponentsProvider.getNavigator().addDialogBuilder(
                createGeoDataUpdateFailedDialog(),
                10002,
                getScreenId());
    }

    @Override
    protected void generateContentLayoutParams() {
        // Fills the RelativeLayout parent in both directions.
        mLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_map;
    }

    @Override
    public void onActiveRasterLayerTilesFrameChanged(final int frame, final int framesCount, final long frameTime) {
        if (MapConfigInfo.DEBUG) {
            Log.d(mTag, "onActiveRasterLayerTilesFrameChanged :: frame = " + frame + "; framesCount = " + framesCount
                    + "; frameTime = "
                    + frameTime);
        }
        // A frameTime of 0 shows the no-time text. Other values are taken as epoch milliseconds,
        // as Date(long) expects, and formatted with one of two pattern resources picked by
        // DateTimeHelper.chooseFormat. A new formatter is built for each frame.
        if (0L != frameTime) {
            SimpleDateFormat formatter =
                    new SimpleDateFormat(DateTimeHelper.chooseFormat(
                            R.string.map_tile_timestamp_pattern,
                            R.string.map_tile_timestamp_pattern_h24,
                            getActivity()));
            mCurrentTileTimeText.setText(formatter.format(new Date(frameTime)));
        } else {
            mCurrentTileTimeText.setText(R.string.no_current_time_text);
        }
    }

    @Override
    public void onActiveRasterLayerDataDisplayModeChanged(final WSIMapRasterLayerDataDisplayMode mode) {
        if (MapConfigInfo.DEBUG) {
            Log.d(mTag, "onActiveRasterLayerDataDisplayModeChanged :: mode = " + mode);
        }
        // Cached for updateLoopingButton. Its setChecked fires the looping listener only on a real
        // change, writing the matching mode back to settings.
        mCurrentLayerDataDisplayMode = mode;
        updateLoopingButton();
    }

    @Override
    public void onActiveRasterLayerTimeDisplayModeChanged(final WSIMapRasterLayerTimeDisplayMode mode) {
        // Only logs; the past/future toggles follow the settings instead, through
        // onRasterLayerSettingsChanged.
        if (MapConfigInfo.DEBUG) {
            Log.d(mTag, "onActiveRasterLayerTimeDisplayModeChanged :: mode = " + mode);
        }
    }

    @Override
    public void onGeoOverlayUpdated(final WSIMapGeoOverlay geoOverlay) {
        // A successful update closes a geo failure dialog that may still be showing.
        mComponentsProvider.getNavigator().dismissDialog(10002);
    }

    @Override
    public void onGeoOverlayUpdateFailed(final WSIMapGeoOverlay geoOverlay) {
        // Each failed geo overlay update asks for dialog 10002 again.
        showGeoDataUpdatedFaildedDialog();
    }

    @Override
    public void onActiveRasterLayerTilesUpdateFailed() {
        showTilesUpdatedFailedDialog();
    }

    @Override
    public boolean onShowGeoCalloutView(final View geoCalloutView) {
        return false;
    }

    @Override
    public void onDismissGeoCalloutView() {

    }

    @Override
    public void onRasterLayerSettingsChanged(final RasterLayerSettings rasterLayerSettings) {
        if (MapConfigInfo.DEBUG) {
            Log.d(mTag, "onRasterLayerSettingsChanged :: settings " + rasterLayerSettings);
        }
        // Raster layer settings changes refresh all three control groups from the current layer.
        updateMapControls();
    }

    @Override
    public void onSpeedUnitChanged(final SpeedUnit speedUnit) {
        // Each unit change refreshes the controls, since the legend image name is looked up with
        // the measurement unit settings.
        doOnMeasurementUnitsChanged();
    }

    @Override
    public void onTemperatureUnitChanged(final TemperatureUnit temperatureUnit) {
        doOnMeasurementUnitsChanged();
    }

    @Override
    public void onDistanceUnitChanged(final DistanceUnit distanceUnit) {
        doOnMeasurementUnitsChanged();
    }

    @Override
    public void onHeightUnitChanged(final HeightUnit heightUnit) {
        doOnMeasurementUnitsChanged();
    }

    @Override
    public void onPressureUnitChanged(final PressureUnit pressureUnit) {
        doOnMeasurementUnitsChanged();
    }

    @Override
    public void onGlobalLayout() {
        // Registered in doStartFragment, so it runs on every layout pass while started. The
        // restore is one-shot through its flag, and the legend listener removes itself after one
        // pass.
        if (null != mMapView) {
            restroreMapVisibleRegionIfNeeded();
            setLegendImageGlobalLayoutListener();
        }
    }

    @Override
    public void onCurrentLocationChanged(Location location) {
        // Makes the next pending restore clear its flags without animating, so the saved region
        // does not override the camera after a location change.
        mSkipNextMapViewRestoreVisibleRegionAction = true;
    }

    /**
     * Initializes the map that will serve the primary full screen map display.
     */
    private void initMap(final View content, final Bundle savedInstanceState) {
        if (MapConfigInfo.DEBUG) {
            Log.d(mTag, "initMap :: intializing map view");
        }
        // Container in this fragment's layout that receives the shared map view.
        final ViewGroup mapViewHolder = (ViewGroup) content.findViewById(R.id.map_view_holder);

        try {
            // The map view belongs to the host activity. Retrieving it may throw
            // GooglePlayServicesNotAvailableException, and a null result leaves the controls
            // working without a map.
            mMapView = mMapViewHolder.getMapView();
            if (null != mMapView) {
                mMapView.setVisibility(View.VISIBLE);
                mMapView.setEnabled(true);
                mWsiMap = mMapView.getWSIMap();
                mMapView.setDelegate(this);
                initZoomControlls(content);

                // A view can have only one parent, and addView throws IllegalStateException
                // otherwise, so the map view is removed from its previous holder first.
                ViewGroup parent = (ViewGroup) mMapView.getParent();
                if (null != parent) {
                    parent.removeView(mMapView);
                }
                mapViewHolder.addView(mMapView);

                // Turns a view recreation into one restore request; the flag stays false until
                // onDestroyView sets it again.
                if (mViewHasBeenDestroyed) {
                    mMapViewRestoreVisibleRegionNeeded = true;
                    mViewHasBeenDestroyed = false;
                }
            }
        } catch (GooglePlayServicesNotAvailableException gpsnae) {
            if (MapConfigInfo.DEBUG) {
                Log.e(mTag, "initMap :: Google Play Services error", gpsnae);
            }
            // The host reacts to the error code. mMapView is nulled so every lifecycle forward and
            // listener skips the map.
            mMapViewHolder.handleGooglePlayServicesError(gpsnae.errorCode);
            mMapView = null;
        }
    }

    private void restroreMapVisibleRegionIfNeeded() {
        // Needs both a pending request and a saved projection. The camera goes to the saved bounds
        // with padding 0 over a 1 ms animation, which is effectively a jump. Both flags are
        // cleared either way, so a skip affects exactly one restore.
        if (mMapViewRestoreVisibleRegionNeeded && null != mMapViewProjection) {
            if (!mSkipNextMapViewRestoreVisibleRegionAction) {
                VisibleRegion visibleRegion = mMapViewProjection.getVisibleRegion();
                mWsiMap.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(
                                visibleRegion.latLngBounds, 0), 1, null);
            }
            mMapViewRestoreVisibleRegionNeeded = false;
            mSkipNextMapViewRestoreVisibleRegionAction = false;
        }
    }

    /**
     * Paired with stopFragmentIfNecessary; see the trace at the state flags.
     */
    private void startFragmentIfNecessary() {
        if (!mStarted) {
            doStartFragment();
            mStarted = true;
            mStopped = false;
        }
    }

    private void stopFragmentIfNecessary() {
        if (!mStopped) {
            doStopFragment();
            mStopped = true;
            mStarted = false;
        }
    }

    private void updateMapControls() {
        // The legend first, then looping and past/future; each reads the current layer from
        // settings independently.
        updateLegendToggle();
        updateLoopingButton();
        updatePastFutureButtons();
    }

    /**
     * Initializes looping toggle button
     */
    private void initLoopingToggle(final View content) {
        // Checked writes LOOPING and unchecked writes STATIC. doStopFragment unchecks it, which
        // through this listener sets STATIC.
        mLoopingToggle = (ToggleButton) content.findViewById(R.id.looping_button);
        mLoopingToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                WSIMapRasterLayerOverlaySettings settings = mWsiApp.getSettingsManager()
                        .getSettings(WSIMapRasterLayerOverlaySettings.class);
                if (isChecked) {
                    settings.setCurrentLayerDataDisplayMode(LayerDataDisplayMode.LOOPING);
                } else {
                    settings.setCurrentLayerDataDisplayMode(LayerDataDisplayMode.STATIC);
                }
            }
        });
    }

    private void initMapLayersSettingsButton(View content) {
        // Closes any open callout before leaving for the layer settings screen.
        mLayerButton = content.findViewById(R.id.layer_button);
        mLayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                if (null != mMapView) {
                    mMapView.getWSIMap().dismissMapGeoCallout(false);
                }
                mComponentsProvider.getNavigator().navigateTo(DestinationEndPoint.SETTINGS_MAP_LAYERS);
            }
        });
    }

    /**
     * Initializes future/past display mode toggle buttons.
     */
    private void initPastFutureButtons(View content) {

        mPastDisplayModeToggle = (ToggleButton) content.findViewById(R.id.layer_display_mode_past);
        mPastFutureDivider = content.findViewById(R.id.past_future_divider);
        mFutureDisplayModeToggle = (ToggleButton) content.findViewById(R.id.layer_display_mode_future);

        // Both checked listeners share this one mediator.
        final LayerDisplayModeBtnsMediator toggleBtnsMediator = new LayerDisplayModeBtnsMediator(
                mPastDisplayModeToggle,
                mFutureDisplayModeToggle);

        mPastDisplayModeToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    toggleBtnsMediator.pastDisplayModeToggleChecked();
                } else {
                    toggleBtnsMediator.pastDisplayModeToggleUnchecked();
                }
            }
        });

        mFutureDisplayModeToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    toggleBtnsMediator.futureDisplayModeToggleChecked();
                } else {
                    toggleBtnsMediator.futureDisplayModeToggleUnchecked();
                }
            }
        });

        // If there is no layer or FUTURE is unsupported for it, PAST is forced in settings and the
        // buttons are hidden before the view is first shown.
        WSIMapRasterLayerOverlaySettings settings = mWsiApp.getSettingsManager()
                .getSettings(WSIMapRasterLayerOverlaySettings.class);
        Layer currentLayer = settings.getCurrentLayer();

        if ((null == currentLayer) || !LayerTimeDisplayMode.FUTURE.supported(currentLayer, settings)) {
            settings.setCurrentLayerTimeDisplayMode(LayerTimeDisplayMode.PAST);
            hidePastFutureButtons();
        }
    }

    private void hidePastFutureButtons() {
        setPastFutureVisibility(View.GONE);
    }

    private void showPastFutureButtons() {
        setPastFutureVisibility(View.VISIBLE);
    }

    /**
     * All three views change together, so the divider never shows without the toggles.
     */
    private void setPastFutureVisibility(final int visibility) {
        mPastDisplayModeToggle.setVisibility(visibility);
        mPastFutureDivider.setVisibility(visibility);
        mFutureDisplayModeToggle.setVisibility(visibility);
    }

    private void updateLoopingButton() {
        // looping
        mLoopingToggle.setChecked(WSIMapRasterLayerDataDisplayMode.LOOPING == mCurrentLayerDataDisplayMode);

        // The loop toggle and time label hide together. INVISIBLE rather than GONE keeps their
        // space in the layout.
        Layer currentLayer = mWsiApp.getSettingsManager()
                .getSettings(WSIMapRasterLayerOverlaySettings.class)
                .getCurrentLayer();

        if (null != currentLayer && currentLayer.isShowLoop()) {
            mLoopingToggle.setVisibility(View.VISIBLE);
            mCurrentTileTimeText.setVisibility(View.VISIBLE);
        } else {
            mLoopingToggle.setVisibility(View.INVISIBLE);
            mCurrentTileTimeText.setVisibility(View.INVISIBLE);
        }
    }

    private void updatePastFutureButtons() {
        // past/future
        WSIMapRasterLayerOverlaySettings settings = mWsiApp.getSettingsManager().getSettings(
                WSIMapRasterLayerOverlaySettings.class);
        Layer currentLayer = settings.getCurrentLayer();

        // Shows the buttons and checks the one that matches settings; through the mediator,
        // checking one unchecks the other.
        if ((null != currentLayer) && LayerTimeDisplayMode.FUTURE.supported(currentLayer, settings)) {
            showPastFutureButtons();
            switch (settings.getCurrentLayerTimeDisplayMode()) {
                case PAST:
                    mPastDisplayModeToggle.setChecked(true);
                    break;
                case FUTURE:
                    mFutureDisplayModeToggle.setChecked(true);
                    break;
                default:
                    break;
            }
        } else {
            // not checking future toggle button on purpose here
            mPastDisplayModeToggle.setChecked(true);
            hidePastFutureButtons();
        }
    }

    /**
     * Shows tiles update failed dialog
     */
    private void showTilesUpdatedFailedDialog() {
        // Same id as the builder registered in initDialogBuilders.
        mComponentsProvider.getNavigator().showDialog(10001);
    }

    /**
     * Shows geo data update failed dialog
     */
    private void showGeoDataUpdatedFaildedDialog() {
        mComponentsProvider.getNavigator().showDialog(10002);
    }

    /**
     * Creates tiles update failed dialog builder
     */
    private DialogFragmentBuilder createTileUpdateFailedDialogBuilder() {
        // Built with the activity available when initDialogBuilders runs. The dialog is
        // cancelable, and Cancel has no listener, so it only closes the dialog.
        AlertDialogFragmentBuilder builder = DialogBuildersFactory.createAlertDialogFragmentBuilder(this.getActivity(),
                mComponentsProvider.getNavigator(),
                10001);

        builder.setMessage(R.string.failed_get_weather_tiles_mes);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.button_retry, mTileUpdateFailedDialogOnPositiveBtnClickListener);
        builder.setNegativeButton(R.string.button_cancel, null);

        return builder;
    }

    /**
     * Creates geo data update failed dialog builder
     */
    private DialogFragmentBuilder createGeoDataUpdateFailedDialog() {
        // Same structure as the tile dialog, but with id 10002 and the geo overlay retry action.
        AlertDialogFragmentBuilder builder = DialogBuildersFactory.createAlertDialogFragmentBuilder(this.getActivity(),
                mComponentsProvider.getNavigator(),
                10002);

        builder.setMessage(R.string.failed_update_geo_overlay_data_mes);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.button_retry, mGeoDataUpdateFailedDialogOnPositiveBtnClickListener);
        builder.setNegativeButton(R.string.button_cancel, null);

        return builder;
    }

    private void initLegendToggle(final View content) {
        mLegendImage = (ImageView) content.findViewById(R.id.legend_image);
        mLegendButton = (ToggleButton) content.findViewById(R.id.legend_button);
        // Posted so it runs after layout, when getHitRect returns real bounds. Example: hit rect
        // (100,10,140,50) with padding 12 becomes (88,-2,152,62). The rect is in the button
        // parent's coordinates, so it lines up with the controls holder's touches only where the
        // holder is that parent.
        content.post(new Runnable() {
            @Override
            public void run() {
                Rect delegateArea = new Rect();
                mLegendButton.getHitRect(delegateArea);
                final int delegateAreaExtraPadding =
                        content.getContext().getResources()
                                .getDimensionPixelSize(R.dimen.legend_button_delegate_area_extra_padding);
                delegateArea.top -= delegateAreaExtraPadding;
                delegateArea.left -= delegateAreaExtraPadding;
                delegateArea.right += delegateAreaExtraPadding;
                delegateArea.bottom += delegateAreaExtraPadding;
                TouchDelegate touchDelegate = new TouchDelegate(delegateArea, mLegendButton);
                View holder = content.findViewById(R.id.fragment_map_controls_holder);
                holder.setTouchDelegate(touchDelegate);
            }
        });

        // Computes the callout top margin once the first layout has finished.
        setLegendImageGlobalLayoutListener();

        mLegendButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean checked) {
                // The new state is saved, and the layout listener is registered again so the
                // callout top margin follows the legend at the next pass.
                final int visibility = checked ? View.VISIBLE : View.INVISIBLE;
                mLegendImage.setVisibility(visibility);
                saveLegendToggleState();

                setLegendImageGlobalLayoutListener();
            }
        });

        // Analytics fire only on user clicks. A programmatic setChecked in updateLegendToggle
        // triggers the checked listener above but not this one.
        mLegendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mComponentsProvider.getAnalyticsProvider().onEvent("Legend toggled");
            }
        });
    }

    private void setLegendImageGlobalLayoutListener() {
        // One-shot listener. Example: mMarginTop 96 and a visible legend 40 px high give a top
        // margin of 136; with the legend hidden it is 96. It is removed after one pass through the
        // deprecated call, hence the suppression.
        mLegendImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {

                int calloutTopPadding = mMarginTop;

                if (View.VISIBLE == mLegendImage.getVisibility()) {
                    calloutTopPadding += mLegendImage.getHeight();
                }

                setCalloutDialogMargin(
                        mCalloutDialogMarginLeft,
                        calloutTopPadding,
                        mCalloutDialogMarginRight,
                        mCalloutDialogMarginBotton);

                mLegendImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    private void updateLegendToggle() {

        final Layer currentLayer =
                mWsiApp.getSettingsManager().getSettings(WSIMapRasterLayerOverlaySettings.class)
                        .getCurrentLayer();

        // The legend appears only for layers that ask for it; its saved visibility defaults to
        // shown.
        if ((null != currentLayer) && currentLayer.isShowLegend()) {
            mLegendButton.setVisibility(View.VISIBLE);

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity()
                    .getApplicationContext());

            int legendVisibility =
                    prefs.getInt(getResources().getString(R.string.map_legend_toggle_prefs_key), MAP_LEGEND_SHOW);

            // getting legend image resource id
            int legendImageResId = ResourceUtils.getDrawableResourceId(
                    currentLayer.getLegendImageName(mWsiApp.getSettingsManager()
                            .getSettings(WSIMapMeasurementUnitsSettings.class)), mWsiApp, -1);

            if (legendImageResId != -1) {
                mLegendImage.setImageResource(legendImageResId);
            } else {
                mLegendImage.setImageResource(0);
            }

            // setChecked triggers the checked listener, which saves the same value back and
            // re-registers the layout listener.
            switch (legendVisibility) {
                case MAP_LEGEND_HIDE:
                    mLegendButton.setChecked(false);
                    mLegendImage.setVisibility(View.INVISIBLE);
                    break;
                case MAP_LEGEND_SHOW:
                    mLegendButton.setChecked(true);
                    mLegendImage.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } else {
            mLegendButton.setVisibility(View.INVISIBLE);
            mLegendImage.setVisibility(View.INVISIBLE);
        }
    }

    private void saveLegendToggleState() {
        SharedPreferences.Editor prefsedit =
                PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).edit();

        // Maps the checked state to the two stored constants. commit writes synchronously on the
        // calling thread.
        int newState = mLegendButton.isChecked() ? MAP_LEGEND_SHOW : MAP_LEGEND_HIDE;

        prefsedit.putInt(getResources().getString(R.string.map_legend_toggle_prefs_key), newState);
        prefsedit.commit();
    }

    private void initZoomControlls(final View content) {
        // Adding zoom controls to the UI
        final ViewGroup zoomControlLayout = (ViewGroup) content.findViewById(R.id.zoom_controls);

        // check it is supports pinch zoom, set visible
        // only if multitouch is not supported by the device
        PackageManager pm = getActivity().getPackageManager();
        // Devices reporting multitouch hide the zoom buttons in favor of pinch zoom. Otherwise,
        // and when pm is null, the map view's own zoom controls are added to the layout.
        if (pm != null && pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH)) {
            // hide zoom controls
            if (null != zoomControlLayout) {
                zoomControlLayout.setVisibility(View.GONE);
            }

        } else {
            // show zoom controls
            if (null != zoomControlLayout) {
                if (null != mMapView) {
                    View zoomControls = mMapView.getZoomControls();
                    zoomControlLayout.addView(zoomControls);
                }

            }
        }

    }

    /**
     * Stores the values even without a map view, so later partial updates can reuse the other
     * three sides. They are forwarded only when a map view is present.
     */
    private void setCalloutDialogMargin(int left, int top, int right, int bottom) {
        mCalloutDialogMarginTop = top;
        mCalloutDialogMarginBotton = bottom;
        mCalloutDialogMarginLeft = left;
        mCalloutDialogMarginRight = right;

        if (null != mMapView) {
            mMapView.setCalloutDialogMargins(
                    mCalloutDialogMarginLeft,
                    mCalloutDialogMarginTop,
                    mCalloutDialogMarginRight,
                    mCalloutDialogMarginBotton);
        }
    }

    /**
     * Internal fragment start/stop initialization
     */
    private void doStartFragment() {
        // Requires mFragmentView, so it relies on onStart following onCreateView. The global
        // layout listener registered here drives the visible region restore.
        mFragmentView.setVisibility(View.VISIBLE);

        mWsiApp.getSettingsManager().getSettings(WSIMapRasterLayerOverlaySettings.class)
                .addOnRasterLayerSettingsChangedListener(this);

        mWsiApp.getSettingsManager().getSettings(WSIMapMeasurementUnitsSettings.class)
                .addOnMeasurementUnitsChangedListener(this);
        // register layout observer to fix visible region
        mFragmentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Internal fragment start/stop initialization
     */
    private void doStopFragment() {
        // Undoes doStartFragment. Unchecking the looping toggle also sets STATIC through that
        // toggle's listener.
        mFragmentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        mFragmentView.setVisibility(View.GONE);
        mLoopingToggle.setChecked(false);

        mWsiApp.getSettingsManager().getSettings(WSIMapRasterLayerOverlaySettings.class)
                .removeOnRasterLayerSettingsChangedListener(this);

        mWsiApp.getSettingsManager().getSettings(WSIMapMeasurementUnitsSettings.class)
                .removeOnMeasurementUnitsChangedListener(this);
    }

    private void doOnMeasurementUnitsChanged() {
        // Shared by the five unit callbacks; each one only refreshes the controls.
        updateMapControls();
    }

    private void resolveMapPadding(final View paddingView) {
        // One-shot listener. It sets the map's bottom padding and makes the bar's height the
        // callout bottom margin, keeping the other three callout margins.
        paddingView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                if (null != mMapView) {
                    fixMapPadding(paddingView);
                }
                setCalloutDialogMargin(
                        mCalloutDialogMarginLeft,
                        mCalloutDialogMarginTop,
                        mCalloutDialogMarginRight,
                        paddingView.getHeight());
                paddingView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    private void fixMapPadding(final View paddingView) {
        // A visible bar with height 0 has not been measured yet, so the check is re-posted until a
        // height appears. A hidden bar's height is used directly, which for GONE is typically 0.
        if (View.VISIBLE == paddingView.getVisibility() && 0 == paddingView.getHeight()) {
            // wait until the view has been measured
            paddingView.post(new Runnable() {
                @Override
                public void run() {
                    fixMapPadding(paddingView);
                }
            });
        } else {
            mMapView.getWSIMap().setMapPadding(0, 0, 0, paddingView.getHeight());
        }
    }
}
