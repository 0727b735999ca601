/*
 * Shows a map for one opened headline beneath a top bar holding the current location's name and a
 * back button. When the activity is created, the headline's raster layer and geo overlay lists
 * from the arguments are applied to the map settings, and the headline settings are told an item
 * is open until the view is destroyed. A map fragment is added into the content area on start and
 * removed on stop, with mStarted and mStopped making each happen once per cycle although onStart
 * and onResume, and onPause and onStop, both call them. In portrait the map is pushed down by the
 * bar's height; in landscape the bar is hidden and the margin removed.
 */
package com.belronor.android.weather.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.settings.AppConfigInfo;
import com.belronor.android.framework.app.settings.headlines.WSIAppHeadlinesSettings;
import com.belronor.android.framework.app.settings.location.CurrentLocationChangeListener;
import com.belronor.android.framework.app.settings.location.Location;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.framework.app.settings.skin.SkinColors;
import com.belronor.android.framework.app.ui.fragment.WSIAppFragment;
import com.belronor.android.framework.map.settings.geodata.GeoOverlay;
import com.belronor.android.framework.map.settings.geodata.WSIMapGeoDataOverlaySettings;
import com.belronor.android.framework.map.settings.rasterlayer.WSIMapRasterLayerOverlaySettings;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.framework.utils.WSIAppUtilConstants;
import com.belronor.android.weather.app.settings.skin.WeatherAppSkinSettings;

import java.util.List;

public class HeadlineMapFragment extends WSIAppFragment implements CurrentLocationChangeListener, View.OnClickListener {
    /**
     * Holds the map fragment added by the most recent doStartFragment; the margin methods act on
     * it.
     */
    private WSIMapAuxiliaryFragment mMapFragment = null;
    private WSIAppHeadlinesSettings headlineSettings;
    private boolean mStarted;
    private boolean mStopped;
    private View mTopBarHolder;
    private TextView mCurLocationLabel;

    /**
     * Offsets the map by the bar's measured height and only then reveals the bar, so the bar
     * appears once the map leaves room for it.
     */
    private final Runnable mApplyMapViewMarginRunnable = new Runnable() {
        @Override
        public void run() {
            mMapFragment.setMapViewMargin(0, mTopBarHolder.getHeight(), 0, 0);
            mTopBarHolder.setVisibility(View.VISIBLE);
        }
    };


    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        headlineSettings = mWsiApp.getSettingsManager().getSettings(WSIAppHeadlinesSettings.class);
        // Paired with onHeadlineItemClosed in onDestroyView.
        headlineSettings.onHeadlineItemOpened();
        // Expects the fragment to have arguments, since the bundle is read directly.
        initHeadlineLayersSettings(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so location changes reach the label
        // only while the view exists.
        mWsiApp.getSettingsManager().getSettings(WSIAppLocationsSettings.class).registerCurrentLocationChangeListener(this, true);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        startFragmentIfNecessary();
    }

    @Override
    public void onResume() {
        super.onResume();
        startFragmentIfNecessary();
    }

    @Override
    public void onPause() {
        stopFragmentIfNecessary();
        super.onPause();
    }

    @Override
    public void onStop() {
        stopFragmentIfNecessary();
        super.onStop();
    }

    @Override
    public void onConfigurationChanged (Configuration newConfig) {
        // The layout is adjusted before the base class handles the change.
        layoutForScreenOrientation(newConfig.orientation);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroyView() {
        mWsiApp.getSettingsManager().getSettings(WSIAppLocationsSettings.class).unregisterCurrentLocationChangeListener(this);
        headlineSettings.onHeadlineItemClosed();
        super.onDestroyView();
    }

    @Override
    protected void initializeContent(LayoutInflater inflater, View content) {
        super.initializeContent(inflater, content);

        mTopBarHolder = content.findViewById(R.id.fragment_headline_map_top_bar);
        // INVISIBLE keeps the bar's space in layout while hiding it until the margin runnable
        // shows it.
        mTopBarHolder.setVisibility(View.INVISIBLE);
        View separator = content.findViewById(R.id.fragment_headline_map_top_bar_separator);

        SkinColors skin = getScreenId().getHeaderSkinSettings(mWsiApp.getSettingsManager().getSettings(WeatherAppSkinSettings.class));
        if (skin != null) {
            mTopBarHolder.setBackgroundColor(skin.color);
            separator.setBackgroundColor(skin.separatorColor);
        }

        mCurLocationLabel = (TextView) content.findViewById(R.id.fragment_headline_map_top_bar_location_label);
        // The back control is the only view given this listener, so onClick needs no id check.
        content.findViewById(R.id.fragment_headline_map_top_bar_back).setOnClickListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_headline_map;
    }

    @Override
    protected DestinationEndPoint getScreenId() {
        return DestinationEndPoint.HEADLINE_MAP;
    }

    @Override
    public void onCurrentLocationChanged(Location currentLocation) {
        // A null location leaves the label unchanged.
        if (currentLocation != null) {
            mCurLocationLabel.setText(currentLocation.getShortDescription());
        }
    }

    @Override
    public void onClick(View v) {
        mComponentsProvider.getNavigator().popBackStack();
    }

    /**
     * Both flags start false, so the first onStart starts the map and the following onResume does
     * nothing; onPause then stops it and onStop does nothing, and a later onResume after onPause
     * starts it again.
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

    private void doStartFragment() {
        mMapFragment = WSIMapAuxiliaryFragment.addMapFragment(getActivity(), R.id.fragment_headline_map_content, getScreenId());
        // Lays out for the orientation current at start, since onConfigurationChanged only covers
        // later changes.
        layoutForScreenOrientation(getResources().getConfiguration().orientation);
    }

    private void doStopFragment() {
        WSIMapAuxiliaryFragment.removeMapFragment(getActivity(), mMapFragment);
    }

    private void layoutForScreenOrientation(int screenOrientation) {
        // Orientations other than portrait and landscape leave the layout as it is.
        switch (screenOrientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                if (AppConfigInfo.DEBUG) {
                    Log.d(getClass().getSimpleName(), "onConfigurationChanged: ORIENTATION_PORTRAIT");
                }
                applyMapViewMargins();
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                if (AppConfigInfo.DEBUG) {
                    Log.d(getClass().getSimpleName(), "onConfigurationChanged: ORIENTATION_LANDSCAPE");
                }
                // GONE removes the bar from layout so the map can use the full height.
                mTopBarHolder.setVisibility(View.GONE);
                removeMapViewMargins();
                break;
        }
    }

    private void initHeadlineLayersSettings(Bundle bundle) {
        List<String> layers = bundle.getStringArrayList(WSIAppUtilConstants.PARAM_HEADLINE_ITEM_RASTER_OVERLAYS);
        initRasterLayers(layers);
        List<String> overlays = bundle.getStringArrayList(WSIAppUtilConstants.PARAM_HEADLINE_ITEM_GEO_OVERLAYS);
        initGeoOverlays(overlays);
    }

    private void initRasterLayers(List<String> layers) {
        if (layers != null) {
            WSIMapRasterLayerOverlaySettings settings = mWsiApp.getSettingsManager().getSettings(WSIMapRasterLayerOverlaySettings.class);

            // Select the first known layer that the headline asks for
            for (String layerDefinitionId: settings.getMapLayers().keySet()) {
                // Keys are tried in the order getMapLayers returns them; a null list or no match
                // leaves the current layer unchanged.
                if (layers.contains(layerDefinitionId)) {
                    settings.setCurrentMapLayer(settings.getMapLayers().get(layerDefinitionId));
                    break;
                }
            }
        }
    }

    private void initGeoOverlays(List<String> overlays) {
        if (overlays != null) {
            WSIMapGeoDataOverlaySettings settings = mWsiApp.getSettingsManager().getSettings(WSIMapGeoDataOverlaySettings.class);

            // Every known overlay is switched on if the headline lists it and off otherwise;
            // listed identifiers with no known overlay are ignored, and a null list leaves every
            // overlay as it was.
            for (String geoOverlayIdentifier: settings.getGeoOverlays().getAllGeoOverlayIdentifiers()) {
                GeoOverlay geoOverlay = settings.getGeoOverlays().getGeoOverlay(geoOverlayIdentifier);

                if (overlays.contains(geoOverlayIdentifier)) {
                    // An enabled overlay keeps the category returned by
                    // getEnabledGeoOverlayCategory, while a disabled one gets null.
                    settings.setGeoOverlayEnabled(geoOverlay, true, settings.getEnabledGeoOverlayCategory(geoOverlay));
                } else {
                    settings.setGeoOverlayEnabled(geoOverlay, false, null);
                }
            }
        }
    }

    private void applyMapViewMargins() {
        // The height is 0 before the first layout, so the margin is applied after layout by
        // posting to the bar. A bar hidden as GONE is made INVISIBLE first, so that layout gives
        // it its height.
        if(mTopBarHolder.getHeight() == 0) {
            mTopBarHolder.setVisibility(View.INVISIBLE);
            mTopBarHolder.post(mApplyMapViewMarginRunnable);
        } else {
            mApplyMapViewMarginRunnable.run();
        }
    }

    private void removeMapViewMargins() {
            mMapFragment.setMapViewMargin(0, 0, 0, 0);
    }
}
