/*
 * Launches the app. onCreate builds the root view, opens the home page and acts on the launching
 * intent. onPostCreate and onNewIntent each ask the user to pick a station when several are
 * configured and none is picked. The activity also serves screens as their component provider,
 * handing out its navigator, progress indicator, analytics, surveys and one map view that is built
 * on first use. Its two background views, normal and dimmed, are switched so that exactly one is
 * visible after each setBackgroundImage call.
 */
package com.belronor.android.weather.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.StationConfig;
import com.belronor.android.framework.app.WSIAppInitializationGuardian;
import com.belronor.android.framework.app.analytics.IAnalyticsProvider;
import com.belronor.android.framework.app.settings.initialization.WSIAppInitializationSettings;
import com.belronor.android.framework.app.settings.location.Location;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.framework.app.settings.ui.WSIAppUiSettings;
import com.belronor.android.framework.app.survey.SurveysManager;
import com.belronor.android.framework.app.ui.ApplicationRootView;
import com.belronor.android.framework.app.ui.ProgressIndicatorController;
import com.belronor.android.framework.app.ui.WSIAppFragmentActivity;
import com.belronor.android.framework.app.ui.dialogs.CustomDialogFragmentBuilder;
import com.belronor.android.framework.app.ui.dialogs.DialogBuildersFactory;
import com.belronor.android.framework.app.ui.fragment.WSIMapViewHolder;
import com.belronor.android.framework.app.ui.navigation.DefaultNavigator;
import com.belronor.android.framework.app.ui.navigation.Navigator;
import com.belronor.android.framework.map.WSIMapView;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.framework.utils.WSIAppComponentsProvider;
import com.belronor.android.framework.utils.WSIAppUtilConstants;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: shows the root view of the configured UI theme and opens the home page.
 */
public class MasterActivity extends WSIAppFragmentActivity implements WSIAppComponentsProvider, ApplicationRootViewHolder,
        WSIMapViewHolder {

    /**
     * Intent actions read in handleAction: this one clears the chosen station and reopens the home
     * page; ACTION_SHOW_SPLASH only reopens the home page.
     */
    public static final String ACTION_RESET_STATION = "com.ixlatra.android.weather.RESET_STATION";
    public static final String ACTION_SHOW_SPLASH = "com.ixlatra.android.weather.SHOW_SPLASH";
    /**
     * Key under which the station picker is registered with the navigator and later shown and
     * dismissed; it differs from 10031 and 10033, which WSIMasterActivityDialogProvider registers
     * with the same navigator.
     */
    static final int STATION_SELECTION_DIALOG_ID = 10034;

    private ApplicationRootView mRootView;
    private ProgressIndicatorController mProgressIndicatorController;
    /**
     * Undimmed picture; setBackgroundImage keeps exactly one of this and mDimmedBackground
     * visible.
     */
    private ImageView mBackground;
    private View mDimmedBackground;
    /**
     * Made by getMapView on first use, then reused for the rest of the activity's life.
     */
    private WSIMapView mMapView;

    @Override
    public DestinationEndPoint getScreenId() {
        return DestinationEndPoint.DEFAULT;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.master_layout;
    }

    @Override
    protected Navigator createNavigator() {
        final WSIAppUiSettings uiSettings = mWsiApp.getSettingsManager().getSettings(WSIAppUiSettings.class);
        return new DefaultNavigator(this, uiSettings.getUITheme(), uiSettings.getPagesConfiguration());
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBackground = (ImageView) findViewById(R.id.master_activity_root_view_background_holder_1);
        mDimmedBackground = findViewById(R.id.master_activity_root_view_background_holder_2);
        mRootView = ApplicationRootView.createRootView(this, mWsiApp, this);
        ((ViewGroup) findViewById(R.id.master_activity_root_view_container)).addView(mRootView);
        mProgressIndicatorController = new ProgressIndicatorController(findViewById(R.id.progress_indicator));
        // A null bundle means a first start, not a recreation, so only then is home opened and the
        // launching intent handled; on recreation the restored screens stay as they were.
        if (savedInstanceState == null) {
            mNavigator.navigateTo(DestinationEndPoint.HOME);
            // Runs after home is opened, so an alert notification's navigation to ALERTS comes
            // after home.
            handleAction(getIntent());
        }
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has set up the navigator, so the picker can be shown on the first
        // start and again after any recreation while no station is picked.
        askForStation();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        handleAction(intent);
        // A reset-station intent clears the selection just before this, so the picker comes back
        // at once if the reset leaves no station picked.
        askForStation();
    }

    @Override
    protected void initDialogBuilders() {
        super.initDialogBuilders();
        // setCancelable(false) keeps the picker up until a station is tapped; only the item
        // listener in createStationSelectionContent dismisses it.
        mNavigator.addDialogBuilder(DialogBuildersFactory.createCustomDialogFragmentBuilder(this, mNavigator,
                STATION_SELECTION_DIALOG_ID, new CustomDialogFragmentBuilder.ContentFactory() {
                    @Override
                    public View createContent(final Context context) {
                        return createStationSelectionContent(context);
                    }
                }).setCancelable(false), STATION_SELECTION_DIALOG_ID, getScreenId());
    }

    /**
     * Lets the user pick one of the configured stations when there are several and none is chosen.
     */
    private void askForStation() {
        final WSIAppInitializationGuardian initGuardian = mWsiApp.getInitGuardian();
        // A missing station list skips the dialog, as does an existing selection.
        if (initGuardian.hasStations() && !initGuardian.isStationSelected()) {
            mNavigator.showDialog(STATION_SELECTION_DIALOG_ID);
        }
    }

    private View createStationSelectionContent(final Context context) {
        final List<StationConfig> stations = mWsiApp.getSettingsManager().getSettings(WSIAppInitializationSettings.class).getStations();
        // Names are built in the same order as stations, so a row's index also indexes stations.
        final List<String> names = new ArrayList<String>();
        for (final StationConfig station : stations) {
            names.add(station.name);
        }
        final ListView list = new ListView(context);
        final TextView title = new TextView(context);
        title.setText(R.string.station_not_configured_message);
        // The title is added as a non-selectable header, so it takes list position 0 but cannot be
        // tapped.
        list.addHeaderView(title, null, false);
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // Positions count the header, so it is subtracted: with one header, tapping the
                // first station gives position 1, and 1 - 1 = 0 selects stations.get(0).
                mWsiApp.getInitGuardian().selectStation(stations.get(position - list.getHeaderViewsCount()));
                mNavigator.dismissDialog(STATION_SELECTION_DIALOG_ID);
            }
        });
        return list;
    }

    /**
     * Acts on what the intent asks: to start again on the home page after the station or the
     * sign-in was reset, or to acknowledge what the status bar showed.
     */
    private void handleAction(final Intent intent) {
        final String action = intent.getAction();
        if (ACTION_RESET_STATION.equals(action)) {
            // Clears the chosen station before going home; the picker appears only afterwards,
            // when onNewIntent calls askForStation.
            mWsiApp.getInitGuardian().resetStation();
            mNavigator.navigateTo(DestinationEndPoint.HOME);
        } else if (ACTION_SHOW_SPLASH.equals(action)) {
            mNavigator.navigateTo(DestinationEndPoint.HOME);
        } else if (WSIAppUtilConstants.ACTION_NOTIFICATION_ACKNOWLEDGE_ALERT.equals(action)) {
            mWsiApp.acknowledAlert();
            mNavigator.navigateTo(DestinationEndPoint.ALERTS);
        } else if (WSIAppUtilConstants.ACTION_NOTIFICATION_ACKNOWLEDGE_LIGHTNING_PUSH_EVENT.equals(action)
                || WSIAppUtilConstants.ACTION_NOTIFICATION_ACKNOWLEDGE_PRECIPITATION_PUSH_EVENT.equals(action)) {
            // Both push-event acknowledgements are turned into one broadcast, limited to this
            // app's own package, and no page is opened for them.
            sendBroadcast(new Intent(WSIAppUtilConstants.ACTION_NOTIFICATION_ACKNOWLEDGE_PUSH_EVENT).setPackage(getPackageName()));
        }
    }

    /**
     * Asks for the device's place when the application shows it.
     */
    @Override
    protected void onStop() {
        // The analytics session ends before super.onStop, mirroring onStart, which opens it after
        // super.onStart.
        mWsiApp.getAnalyticsProvider().onEndSession(this);
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mWsiApp.getAnalyticsProvider().onStartSession(this);
        final WSIAppLocationsSettings locationsSettings = mWsiApp.getSettingsManager().getSettings(WSIAppLocationsSettings.class);
        final Location current = locationsSettings.getCurrentLocation();
        // A refresh is requested when no location is set yet or the current one follows the
        // device; a fixed, user-chosen location is left alone.
        if (current == null || current.isMobileLocation()) {
            locationsSettings.checkUpdateMobileLocation(false);
        }
    }

    @Override
    public Navigator getNavigator() {
        return mNavigator;
    }

    @Override
    public ProgressIndicatorController getProgressIndicatorController() {
        return mProgressIndicatorController;
    }

    @Override
    public IAnalyticsProvider getAnalyticsProvider() {
        return mWsiApp.getAnalyticsProvider();
    }

    @Override
    public SurveysManager getSurveysManager() {
        return mWsiApp.getSurveysManager();
    }

    @Override
    public WSIMapView getMapView() throws GooglePlayServicesNotAvailableException {
        // If the constructor throws GooglePlayServicesNotAvailableException, the field stays null
        // and the next call tries again.
        if (mMapView == null) {
            mMapView = new WSIMapView(this, mWsiApp.getSettingsManager());
        }
        return mMapView;
    }

    @Override
    public void handleGooglePlayServicesError(final int errorCode) {
        // The error code is appended to the message, for example "(2)".
        Toast.makeText(this, "Google Play services are not available (" + errorCode + ")", Toast.LENGTH_LONG).show();
    }

    @Override
    public ApplicationRootView getRootView() {
        return mRootView;
    }

    @Override
    public void setBackgroundImage(final boolean dimmed, final boolean animated) {
        final View shown = dimmed ? mDimmedBackground : mBackground;
        final View hidden = dimmed ? mBackground : mDimmedBackground;
        // Animates only when the target view is not yet visible, so repeated calls with the same
        // state do not fade again. Example: dimmed=true while the dimmed view is GONE fades it in
        // and fades the picture out; a second identical call just resets visibility.
        if (animated && shown.getVisibility() != View.VISIBLE) {
            shown.startAnimation(AnimationUtils.loadAnimation(this, R.anim.background_image_fade_in));
            hidden.startAnimation(AnimationUtils.loadAnimation(this, R.anim.background_image_fade_out));
        }
        // Visibility is set whether or not it animates, so the end state always has one view
        // VISIBLE and the other GONE.
        shown.setVisibility(View.VISIBLE);
        hidden.setVisibility(View.GONE);
    }

    @Override
    public void setBackgroundImage(final int imageId, final boolean animated) {
        mBackground.setImageResource(imageId);
        if (animated) {
            mBackground.startAnimation(AnimationUtils.loadAnimation(this, R.anim.background_image_fade_in));
        }
        // Passes animated=false because mBackground may already be fading in above; this call only
        // hides the dimmed layer and does not start a second animation.
        setBackgroundImage(false, false);
    }
}
