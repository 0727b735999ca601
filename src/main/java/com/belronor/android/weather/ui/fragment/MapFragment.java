/*
 * Hosts a standalone map screen. While it is the current destination, or the current destination
 * has no map of its own, it adds a child map fragment into its root view, and it removes that
 * fragment again on stop. Two flags guard start and stop so that the start work runs once per
 * start and the stop work once per stop. As a navigation listener, it notes when another
 * destination with a map opens, and it runs the start work again when navigation returns to the
 * map destination. In portrait the map view is pushed below the top control bar; in landscape its
 * margins are cleared.
 */
package com.belronor.android.weather.ui.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.settings.AppConfigInfo;
import com.belronor.android.framework.app.settings.maplayerprompts.WSIAppMapLayersPromptsSettings;
import com.belronor.android.framework.app.settings.ui.WSIAppUiSettings;
import com.belronor.android.framework.app.ui.ApplicationRootView;
import com.belronor.android.framework.app.ui.fragment.WSIAppFragment;
import com.belronor.android.framework.app.ui.navigation.Navigator;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.framework.utils.WSIAppComponentsProvider;
import com.belronor.android.weather.ui.ApplicationRootViewHolder;
import com.belronor.android.weather.ui.WSIMasterActivityDialogProvider;

import java.util.Set;

public class MapFragment extends WSIAppFragment implements Navigator.OnNavigationListener {
    /**
     * Both this field and the root view holder are the host activity, cast in onAttach, so the
     * activity must implement both interfaces or the cast throws.
     */
    private WSIAppComponentsProvider mComponentsHolder;
    private ApplicationRootViewHolder mRootViewProvider;
    //indicates that fragment is started.
    private boolean mStarted = false;
    //indicates that fragment is stopped.
    private boolean mStopped = false;
    /**
     * Null until doStartFragment adds a map. No map is added if the fragment starts while another
     * screen with a map is current.
     */
    private WSIMapAuxiliaryFragment mMapFragment = null;
    /**
     * Set when navigation goes to another destination that shows a map. Cleared when navigation
     * returns to this screen and the start work is repeated.
     */
    private boolean mChildScreenWithMapOpened = false;
    /**
     * Marks control bar holder 1 as overlapping the content holder, then pushes the map view down
     * by that bar's height so the bar does not cover the top of the map.
     */
    private final Runnable mApplyMapViewMarginsRunnable = new Runnable() {
        @Override
        public void run() {
            // Both steps read the root view when the runnable runs, not when it is created, so a
            // posted run sees the laid-out bar.
            mRootViewProvider.getRootView()
                             .setContentHolderOverlappedByControlBarHolder(1,
                                                                           true);
            mMapFragment.setMapViewMargin(0, mRootViewProvider.getRootView().getControlBarHolder(1)
                                                              .getHeight(), 0, 0);
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mComponentsHolder = (WSIAppComponentsProvider) activity;
        mRootViewProvider = (ApplicationRootViewHolder) activity;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Null when the fragment started while another screen with a map was current
        if (mMapFragment != null) {
            layoutForScreenOrientation(newConfig.orientation);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onStart() {
        super.onStart();
        startFragmentIfNecessary();
    }

    @Override
    public void onStop() {
        // Stop work runs before the base onStop, so the map is removed while the fragment is still
        // in its started state.
        stopFragmentIfNecessary();
        super.onStop();
    }

    @Override
    protected void onFirstTimeAppeared() {
        super.onFirstTimeAppeared();
        // The prompt is considered only on the first appearance, and shown only when the settings
        // ask for it.
        final WSIAppMapLayersPromptsSettings settings = mWsiApp.getSettingsManager().getSettings(WSIAppMapLayersPromptsSettings.class);
        if(settings.showMapLayersPromptDialog()) {
            mComponentsHolder.getNavigator()
                .showDialog(WSIMasterActivityDialogProvider.MAP_LAYERS_PROMPT_DIALOG_ID);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_standalone_map;
    }

    @Override
    protected void initDialogBuilders() {
        super.initDialogBuilders();
        WSIMasterActivityDialogProvider.getInstance(mWsiApp, mComponentsHolder, getActivity()).initDialogFragmentBuilders(getScreenId());
    }

    @Override
    protected DestinationEndPoint getScreenId() {
        return DestinationEndPoint.MAP;
    }

    @Override
    public void onNavigation(DestinationEndPoint destination) {
        // Read from the current UI theme on each call, so a theme change is picked up on the next
        // navigation.
        Set<DestinationEndPoint> destinationsWithMap = mWsiApp.getSettingsManager()
                                                                       .getSettings(WSIAppUiSettings.class)
                                                                       .getUITheme()
                                                                       .getDestinationsWithMap();
        // Example: navigating to another map screen sets the flag. A later navigation back to MAP
        // with the flag set restarts the map and clears the flag. Navigation to a destination
        // without a map leaves the flag unchanged.
        if (destination == getScreenId() && mChildScreenWithMapOpened) {
            doStartFragment();
            mChildScreenWithMapOpened = false;
        } else if (destinationsWithMap.contains(destination) && destination != getScreenId()) {
            mChildScreenWithMapOpened = true;
        }
    }

    private void startFragmentIfNecessary() {
        // Example: two onStart calls without an onStop in between add the map only once.
        if (!mStarted) {
            doStartFragment();
            mStarted = true;
            mStopped = false;
        }
    }

    private void stopFragmentIfNecessary() {
        // mStarted is reset here, so the next onStart runs the start work again.
        if (!mStopped) {
            doStopFragment();
            mStopped = true;
            mStarted = false;
        }
    }

    private void doStartFragment() {
        final Set<DestinationEndPoint> destinationWithMap = mWsiApp.getSettingsManager()
                                                                            .getSettings(WSIAppUiSettings.class)
                                                                            .getUITheme()
                                                                            .getDestinationsWithMap();
        final DestinationEndPoint curDestination = mComponentsProvider.getNavigator().getCurrentDestination();

        // The map is added only when this screen is current or the current destination shows no
        // map, so the map of another map screen is left alone.
        if (curDestination == getScreenId() ||
                !destinationWithMap.contains(curDestination)) {

            mFragmentView.setVisibility(View.VISIBLE);
            mMapFragment = WSIMapAuxiliaryFragment.addMapFragment(getActivity(),
                                                                      R.id.fragment_standalone_map_root,
                                                                      getScreenId());
            // Margins are applied for the current orientation at once, because no configuration
            // change will arrive to do it.
            layoutForScreenOrientation(getResources().getConfiguration().orientation);

        }

        // The listener is registered whether or not the map was added, so a later return to this
        // screen can still run the start work.
        mComponentsProvider.getNavigator().registerNavigationListener(this);
        mComponentsProvider.getNavigator().releaseCachedScreens();
    }

    private void doStopFragment() {
        // Pending margin work is cancelled first so it cannot run after the map is removed.
        mRootViewProvider.getRootView().removeCallbacks(mApplyMapViewMarginsRunnable);
        mFragmentView.setVisibility(View.GONE);
        mRootViewProvider.getRootView()
                         .setContentHolderOverlappedByControlBarHolder(1, false);
        if (mMapFragment != null) {
            WSIMapAuxiliaryFragment.removeMapFragment(getActivity(), mMapFragment);
        }
        mComponentsProvider.getNavigator().unregisterNavigationListener(this);
    }

    /**
     * Orientations other than portrait and landscape leave the margins as they are.
     */
    private void layoutForScreenOrientation(int screenOrientation) {
        switch (screenOrientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                if (AppConfigInfo.DEBUG)
                    Log.d(getClass().getSimpleName(), "onConfigurationChanged: ORIENTATION_PORTRAIT");
                applyMapViewMargins();
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                if (AppConfigInfo.DEBUG)
                    Log.d(getClass().getSimpleName(), "onConfigurationChanged: ORIENTATION_LANDSCAPE");
                removeMapViewMargins();
                break;
        }
    }

    private void applyMapViewMargins() {
        final ApplicationRootView rootView = mRootViewProvider.getRootView();
        final int topControlBarHeight = rootView.getControlBarHolder(1).getHeight();
        // A height of 0 means the bar has not been laid out yet, so the work is posted to the root
        // view to run later. Otherwise it runs at once.
        if (topControlBarHeight == 0) {
            rootView.post(mApplyMapViewMarginsRunnable);
        } else {
            mApplyMapViewMarginsRunnable.run();
        }
    }

    private void removeMapViewMargins() {
        mMapFragment.setMapViewMargin(0, 0, 0, 0);
    }
}
