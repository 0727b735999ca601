/*
 * Builds the map layers settings screen: one child fragment for raster layers, one child fragment
 * per geo overlay group, a transparency seek bar and a map type radio group. A seek bar drag is
 * written to the raster layer settings only when the touch ends and only if the value differs.
 * Changes from those settings flow back into the bar through a listener that is registered only
 * between onStart and onStop. Child section fragments are tracked in a set and removed in
 * onDestroyView, and the close button pops the navigator back stack.
 */
package com.belronor.android.weather.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.ui.fragment.WSIAppFragment;
import com.belronor.android.framework.app.ui.widget.WSIRadioGroup;
import com.belronor.android.framework.map.WSIMapType;
import com.belronor.android.framework.map.settings.geodata.GeoOverlaysGroup;
import com.belronor.android.framework.map.settings.geodata.GeoOverlaysGroupsHolder;
import com.belronor.android.framework.map.settings.geodata.WSIMapGeoDataOverlaySettings;
import com.belronor.android.framework.map.settings.rasterlayer.Layer;
import com.belronor.android.framework.map.settings.rasterlayer.LayerTransparency;
import com.belronor.android.framework.map.settings.rasterlayer.OnRasterLayerSettingsChangedListener;
import com.belronor.android.framework.map.settings.rasterlayer.RasterLayerSettings;
import com.belronor.android.framework.map.settings.rasterlayer.WSIMapRasterLayerOverlaySettings;
import com.belronor.android.framework.map.settings.skin.WSIMapSkinSettings;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.framework.utils.ResourceUtils;
import com.belronor.android.weather.ui.widget.WeatherAppMapTypesRadioGroupAdapterImpl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MapLayersSettingsFragment extends WSIAppFragment implements View.OnClickListener,
                                                                               SeekBar.OnSeekBarChangeListener,
                                                                               OnRasterLayerSettingsChangedListener {
    /**
     * A group index is appended to build the resource name of the container view for that geo
     * overlay group; for example, index 2 gives the name ending in container_2.
     */
    private static final String GEO_OVERLAY_GROUP_CONTAINER_VIEW_ID_TEMPLATE = "fragment_map_layers_settings_geo_overlays_container_";

    private SeekBar mLayerTransparencySetter = null;
    /**
     * Last progress reported by the seek bar; -1 until the bar reports a value.
     */
    private int mTransparencyProgressValue = -1;
    private WeatherAppMapTypesRadioGroupAdapterImpl mMapTypesRadioGroupAdapter = null;

    private final RadioGroup.OnCheckedChangeListener mMapTypesSwitchListener = new MapTypesSwitchListener();
    /**
     * Child section fragments to remove when the view is destroyed. Being a set, it holds each
     * fragment once.
     */
    private Set<Fragment>                            mSectionFragments        = new HashSet<Fragment>();

    @Override
    protected int getLayout() {
        return R.layout.fragment_map_layers_settings;
    }

    @Override
    protected DestinationEndPoint getScreenId() {
        return DestinationEndPoint.SETTINGS_MAP_LAYERS;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sections are added after the base view is built because their transactions target
        // container ids inside that content.
        final View content = super.onCreateView(inflater, container, savedInstanceState);
        initMapLayerSettings(inflater, content);
        initMapOverlaySettings(inflater, content);
        return content;
    }

    @Override
    protected void initializeContent(LayoutInflater inflater, View content) {
        super.initializeContent(inflater, content);
        initTransparencyComponent(content);
        initMapTypesSwitch(content);
        // The header close button and the map layer views share this fragment as their click
        // listener.
        content.findViewById(R.id.configuration_screen_header_close_button)
               .setOnClickListener(this);
        ((TextView) content.findViewById(R.id.configuration_screen_header_title)).setText(R.string.settings_tab_map);
    }

    @Override
    public void onStart() {
        super.onStart();
        final WSIMapRasterLayerOverlaySettings setting = mWsiApp.getSettingsManager()
                                                                  .getSettings(WSIMapRasterLayerOverlaySettings.class);
        // Registered on start and removed on stop, so the bar is not updated from settings while
        // the fragment is stopped.
        setting.addOnRasterLayerSettingsChangedListener(this);

    }

    @Override
    public void onStop() {
        final WSIMapRasterLayerOverlaySettings setting = mWsiApp.getSettingsManager()
                                                                  .getSettings(WSIMapRasterLayerOverlaySettings.class);
        setting.removeOnRasterLayerSettingsChangedListener(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Each tracked section is removed before the base view teardown, and the set is then
        // cleared so a recreated view starts empty.
        for (Fragment frag : mSectionFragments) {
            removeFragment(frag);
        }
        mSectionFragments.clear();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        mComponentsProvider.getNavigator().popBackStack();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only records the value; nothing is saved until the touch ends.
        mTransparencyProgressValue = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        final WSIMapRasterLayerOverlaySettings setting = mWsiApp.getSettingsManager()
                                                                  .getSettings(WSIMapRasterLayerOverlaySettings.class);
        // A touch that moves nothing reports no progress, so the bar's own value is taken.
        mTransparencyProgressValue = seekBar.getProgress();
        // The transparency is written only when it differs from the stored one, which skips a
        // write when a touch ends on the same value.
        if (setting.getCurrentLayerTransparency() != mTransparencyProgressValue) {
            setting.setCurrentLayerTransparency(mTransparencyProgressValue);
        }
    }

    @Override
    public void onRasterLayerSettingsChanged(RasterLayerSettings rasterLayerSettings) {
        // A null layer disables the bar and resets it to 0. A layer with a null transparency
        // enables the bar but keeps its current progress.
        final Layer layer = rasterLayerSettings.getRasterLayer();
        final boolean isLayerAvailable;
        if (layer != null) {
            isLayerAvailable = true;
        } else {
            isLayerAvailable = false;
        }
        mLayerTransparencySetter.setEnabled(isLayerAvailable);
        if (isLayerAvailable) {
            final LayerTransparency transparency = layer.getTransparency();
            if (transparency != null) {
                mLayerTransparencySetter.setProgress(transparency.getTransparencyValue());
            }
        } else {
            mLayerTransparencySetter.setProgress(0);
        }
    }

    private void removeFragment(Fragment fragment) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.remove(fragment);
        // commitAllowingStateLoss lets the removal go through even after the host's state has been
        // saved.
        ft.commitAllowingStateLoss();
    }

    private void initTransparencyComponent(View content) {
        mLayerTransparencySetter = (SeekBar) content.findViewById(R.id.fragment_map_layers_settings_transparency_bar);
        mLayerTransparencySetter.setOnSeekBarChangeListener(this);
    }

    private void initMapLayerSettings(LayoutInflater inflater, View content) {
        final FragmentManager fm = getChildFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        final MapLayersSettingsRasterLayersSectionFragment fragment = new MapLayersSettingsRasterLayersSectionFragment();
        // The tag is the class name, so a section that the child manager has already restored is
        // found and a second copy is not added.
        if(fm.findFragmentByTag(fragment.getClass()
                                      .getName()) == null) {
            ft.add(R.id.fragment_map_layers_settings_raster_layers_container,
                   fragment,
                   fragment.getClass().getName());
            ft.commitAllowingStateLoss();
        }
        // The instance is tracked so that onDestroyView removes it.
        mSectionFragments.add(fragment);
        ((TextView) content.findViewById(R.id.map_layers_settings_screen_section_header_label)).setText(R.string.settings_layers);
    }

    private void initMapOverlaySettings(LayoutInflater inflater, View content) {
        final WSIMapGeoDataOverlaySettings settings = mWsiApp.getSettingsManager()
                                                              .getSettings(WSIMapGeoDataOverlaySettings.class);
        final GeoOverlaysGroupsHolder geoOverlayHolder = settings.getGeoOverlays();
        final FragmentManager fm = getChildFragmentManager();
        // Section ids count up from 0 in the holder's iteration order, so the third group gets id
        // 2, tag suffix _2 and container suffix _2.
        int i=0;
        for (GeoOverlaysGroup group : geoOverlayHolder) {
            final int  geoOverlaySectionId = i++;
            final String geoOverlaySectionFragmentTag = MapLayersSettingsGeoOverlaySectionFragment.class.getName() +
                                                        "_" + geoOverlaySectionId;
            if(fm.findFragmentByTag(geoOverlaySectionFragmentTag) == null) {
                final FragmentTransaction ft = fm.beginTransaction();
                final MapLayersSettingsGeoOverlaySectionFragment fragment = new MapLayersSettingsGeoOverlaySectionFragment();
                // The group title is the section fragment's only argument.
                final Bundle b = new Bundle(1);
                b.putString(MapLayersSettingsGeoOverlaySectionFragment.PARAM_GEO_OVERLAY_CATEGORY_TITLE, group.getGroupTitle());
                fragment.setArguments(b);
                mSectionFragments.add(fragment);
                // The container is looked up by resource name, so the layout needs one container
                // with a matching suffix for each group in the holder.
                ft.add(ResourceUtils.getViewId(GEO_OVERLAY_GROUP_CONTAINER_VIEW_ID_TEMPLATE + geoOverlaySectionId,
                                               getActivity(),
                                               0), fragment, geoOverlaySectionFragmentTag);
                ft.commit();
            }
        }
    }

    private void initMapTypesSwitch(View content) {
        ((TextView) content.findViewById(R.id.fragment_map_layers_settings_map_type_switch_header)
                           .findViewById(R.id.map_layers_settings_screen_section_header_label))
                .setText(R.string.settings_map_title);

        final WSIRadioGroup radioGroup = (WSIRadioGroup) content.findViewById(R.id.settings_other_map_type_type_switch);
        // Map types offered in radio order: normal, terrain, hybrid. The adapter is built from
        // this list.
        final List<WSIMapType> mapTypes = new ArrayList<>();
        mapTypes.add(WSIMapType.NORMAL);
        mapTypes.add(WSIMapType.TERRAIN);
        mapTypes.add(WSIMapType.HYBRID);
        mMapTypesRadioGroupAdapter = new WeatherAppMapTypesRadioGroupAdapterImpl(mWsiApp.getSettingsManager()
                                                                                        .getSettings(WSIMapSkinSettings.class),
                                                                                 content.getContext(),
                                                                                 mapTypes);
        radioGroup.setAdapter(mMapTypesRadioGroupAdapter);
        // The listener is attached after the adapter, so filling the group is done before any
        // check change can be handled.
        radioGroup.setOnCheckedChangeListener(mMapTypesSwitchListener);
    }

    private class MapTypesSwitchListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            final WSIMapSkinSettings settings = mWsiApp.getSettingsManager()
                                                         .getSettings(WSIMapSkinSettings.class);
            // The checked view id is converted to its index within the group, and the adapter maps
            // that index back to a map type, which is stored as the map view type.
            settings.setMapViewType(mMapTypesRadioGroupAdapter.getItem(((WSIRadioGroup) group).getViewIndex(checkedId)));
        }
    }
}
