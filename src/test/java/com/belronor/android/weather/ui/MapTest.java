/*
 * Robolectric tests that drive the map screen of MasterActivity against StubServer and check both
 * the visible widgets and the shared map settings behind them. Every test starts from setUp, which
 * starts the stub server and makes BOSTON a stationary and home location. openMap and openSettings
 * are the common entry points: the first opens the map and waits for its time label to fill, and
 * the second opens the layers settings from there. Most tests flip a setting either through the UI
 * or directly on the object returned by raster(), then idle the main looper before asserting,
 * because much of the UI work is posted rather than done inline.
 */
package com.belronor.android.weather.ui;

import static com.belronor.android.weather.ui.AppTestSupport.BOSTON;
import static com.belronor.android.weather.ui.AppTestSupport.locations;
import static com.belronor.android.weather.ui.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ListView;
import android.widget.ToggleButton;
import android.widget.ZoomControls;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.location.Location;
import com.belronor.android.framework.app.ui.dialogs.WarningDialogFragment;
import com.belronor.android.framework.map.WSIMapView;
import com.belronor.android.framework.map.settings.geodata.GeoOverlay;
import com.belronor.android.framework.map.settings.geodata.WSIMapGeoDataOverlaySettings;
import com.belronor.android.framework.map.settings.measurementunits.TemperatureUnit;
import com.belronor.android.framework.map.settings.measurementunits.WSIMapMeasurementUnitsSettings;
import com.belronor.android.framework.map.settings.rasterlayer.LayerTimeDisplayMode;
import com.belronor.android.framework.map.settings.rasterlayer.WSIMapRasterLayerOverlaySettings;
import com.belronor.android.framework.utils.DestinationEndPoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

    /**
     * The Robolectric application cast to WSIApp; its settings manager hands out the settings
     * objects that tests read and change alongside the UI.
     */
    private final WSIApp mApp = (WSIApp) RuntimeEnvironment.getApplication();
    /**
     * Assigned by openMap, by the activity-building tests or by the controller tests; helpers that
     * use it must run after one of those.
     */
    private MasterActivity mActivity;

    @Before
    public void setUp() throws Exception {
        // The server has to be up before any activity is created, because the map requests its
        // data as soon as it opens; the retry test stops it on purpose.
        StubServer.start();
        // Boston is added to the stationary locations and then made home, so the camera and the
        // labels start there in every test.
        locations().addStationaryLocation(BOSTON);
        locations().setHomeLocation(BOSTON);
    }

    /**
     * Looks the settings up on every call instead of caching them, so assertions always read
     * whatever instance the settings manager currently holds.
     */
    private WSIMapRasterLayerOverlaySettings raster() {
        return mApp.getSettingsManager().getSettings(WSIMapRasterLayerOverlaySettings.class);
    }

    /**
     * Creates a resumed MasterActivity, navigates to MAP and blocks until the time label shows any
     * text. The label is returned so callers can watch it change; an empty label means no time has
     * been shown yet.
     */
    private TextView openMap() throws Exception {
        mActivity = Robolectric.setupActivity(MasterActivity.class);
        mActivity.getNavigator().navigateTo(DestinationEndPoint.MAP);
        final TextView time = (TextView) mActivity.findViewById(R.id.current_time_lable);
        waitFor(() -> time.getText().length() > 0);
        return time;
    }

    @Test
    public void mapPageShowsTheLayersFramesAndLoopsThroughThem() throws Exception {
        final TextView time = openMap();
        final String latest = time.getText().toString();
        // The label must hold a real time, not the placeholder string that is shown when there is
        // no current time.
        assertNotEquals(mApp.getString(R.string.no_current_time_text), latest);
        final View legend = mActivity.findViewById(R.id.legend_image);
        assertEquals(View.VISIBLE, legend.getVisibility());
        // One click hides the legend and stores the choice in default shared preferences; getInt
        // is given 2 as its fallback, so reading 1 proves that a value was actually written.
        mActivity.findViewById(R.id.legend_button).performClick();
        assertEquals(View.INVISIBLE, legend.getVisibility());
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(mApp).getInt(mApp.getString(R.string.map_legend_toggle_prefs_key), 2));

        mActivity.findViewById(R.id.looping_button).performClick();
        // Advancing the looper clock by 500 ms gives the loop time to step to another frame, so
        // the label no longer matches the latest time read above.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotEquals(latest, time.getText().toString());
    }

    /**
     * Opens the map, then the layer button; idling lets the posted navigation finish before the
     * destination is checked. Returns the raster layers container that the card grids live in.
     */
    private View openSettings() throws Exception {
        openMap();
        mActivity.findViewById(R.id.layer_button).performClick();
        idle();
        assertEquals(DestinationEndPoint.SETTINGS_MAP_LAYERS, mActivity.getNavigator().getCurrentDestination());
        return mActivity.findViewById(R.id.fragment_map_layers_settings_raster_layers_container);
    }

    private void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Copies the current configuration so that only the orientation differs, hands it to the
     * controller and idles so that posted layout work runs before the caller asserts.
     */
    private void rotate(final ActivityController<MasterActivity> controller, final int orientation) {
        final Configuration turned = new Configuration(mActivity.getResources().getConfiguration());
        turned.orientation = orientation;
        controller.configurationChange(turned);
        idle();
    }

    /**
     * Linear scan over the grid's attached children, matching the item label text exactly; only
     * cards that are laid out are found, and a missing name fails with an AssertionError.
     */
    private static View card(final GridView grid, final String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (name.equals(((TextView) grid.getChildAt(i).findViewById(R.id.settings_screen_checkable_item_text)).getText().toString())) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("No card " + name);
    }

    /**
     * Fires the grid's item click for the found card, using its child index as the position and 0
     * as the id.
     */
    private static void click(final GridView grid, final String name) {
        final View card = card(grid, name);
        grid.performItemClick(card, grid.indexOfChild(card), 0);
    }

    @Test
    public void pickingALayerCardWarnsOnceAndTappingItAgainFallsBackToNone() throws Exception {
        // The card grid is the first child of the first child of the raster layers container.
        final GridView grid = (GridView) ((ViewGroup) ((ViewGroup) openSettings()).getChildAt(0)).getChildAt(0);
        // Radar is the layer that is selected when the map first opens.
        assertTrue(((Checkable) card(grid, "Radar")).isChecked());
        click(grid, "Temperatures");
        idle();
        assertEquals("Temperature", raster().getCurrentMapLayer().getLayerDefinition().getId());
        // Choosing Temperatures brings up the navigator's dialog 10017; ticking its box and
        // confirming dismisses it and should stop it from coming back.
        final WarningDialogFragment warning = mActivity.getNavigator().getDialog(10017).asWarningDialogFragment();
        warning.getCheckedTextView().performClick();
        ((AlertDialog) warning.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Tapping the card that is already selected switches the raster layer to NONE rather than
        // leaving it on.
        click(grid, "Temperatures");
        assertEquals("NONE", raster().getCurrentMapLayer().getLayerDefinition().getId());
        // Selecting Temperatures a third time shows no dialog, because its box was ticked on the
        // first pick.
        click(grid, "Temperatures");
        idle();
        assertNull("the warning stays away once its box was checked", mActivity.getNavigator().getDialog(10017));

        // Satellite cannot be chosen: a toast is shown and the current layer stays Temperature.
        click(grid, "Satellite");
        assertEquals("Layer not available, please select another.", ShadowToast.getTextOfLatestToast());
        assertEquals("Temperature", raster().getCurrentMapLayer().getLayerDefinition().getId());
    }

    @Test
    public void transparencyBarAndMapTypeChangeTheMap() throws Exception {
        openSettings();
        final SeekBar bar = (SeekBar) mActivity.findViewById(R.id.fragment_map_layers_settings_transparency_bar);
        // The transparency bar opens at 20.
        assertEquals(20, bar.getProgress());
        bar.setProgress(65);
        // setProgress does not end a touch, so the test calls the listener's onStopTrackingTouch
        // itself; afterwards the stored transparency reads 65.
        Shadows.shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(65, raster().getCurrentLayerTransparency());

        final RadioGroup types = (RadioGroup) mActivity.findViewById(R.id.settings_other_map_type_type_switch);
        ((RadioButton) types.getChildAt(2)).performClick();
        mActivity.findViewById(R.id.configuration_screen_header_close_button).performClick();
        idle();
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, mActivity.getMapView().getMap().getMapType());
    }

    @Test
    public void pastAndFutureSwitchWhereTheLayerHasBoth() throws Exception {
        final TextView time = openMap();
        // The starting Radar layer has both past and future frames, so the future toggle is
        // visible.
        final ToggleButton future = (ToggleButton) mActivity.findViewById(R.id.layer_display_mode_future);
        assertEquals(View.VISIBLE, future.getVisibility());
        future.performClick();
        assertEquals(LayerTimeDisplayMode.FUTURE, raster().getCurrentLayerTimeDisplayMode());
        // Choosing future unchecks past; the two toggles exclude each other.
        assertFalse(((ToggleButton) mActivity.findViewById(R.id.layer_display_mode_past)).isChecked());
        final String past = time.getText().toString();
        // Blocks until the label leaves the past frame's text, which shows that future frames have
        // loaded.
        waitFor(() -> !past.equals(time.getText().toString()));

        // The layer is set directly on the settings, with no idle. Temperature offers only past
        // frames, so the future toggle is gone, the mode falls back to PAST and the looping button
        // is hidden.
        raster().setCurrentMapLayer(raster().getMapLayers().get("Temperature"));
        assertEquals(View.GONE, future.getVisibility());
        assertEquals(LayerTimeDisplayMode.PAST, raster().getCurrentLayerTimeDisplayMode());
        assertEquals(View.INVISIBLE, mActivity.findViewById(R.id.looping_button).getVisibility());
    }

    @Test
    public void overlayGroupSectionsEnableAnOverlayInTheChosenCategory() throws Exception {
        openSettings();
        idle();
        // The first geo overlay group container (suffix _0) holds its own overlay grid, which is
        // looked up inside it.
        final GridView severe = (GridView) mActivity.findViewById(R.id.fragment_map_layers_settings_geo_overlays_container_0)
                .findViewById(R.id.fragment_map_layers_settings_geo_overlays_container);
        final WSIMapGeoDataOverlaySettings geo = mApp.getSettingsManager().getSettings(WSIMapGeoDataOverlaySettings.class);
        final GeoOverlay lightning = geo.getGeoOverlay("Lightning");
        // Clicking Lightning turns it on with Strikes as its category; idling then lets the
        // category details view appear.
        click(severe, "Lightning");
        idle();
        assertEquals("Strikes", geo.getEnabledGeoOverlayCategory(lightning).getName());
        final GridView categories = (GridView) mActivity.findViewById(R.id.wsi_geo_overlay_categories_details_content_view_grid);
        // The category at position 1 in the details grid is Density, and choosing it replaces
        // Strikes.
        categories.performItemClick(categories.getChildAt(1), 1, 0);
        assertEquals("Density", geo.getEnabledGeoOverlayCategory(lightning).getName());
        assertTrue(((Checkable) card(severe, "Lightning")).isChecked());
        // Clicking an overlay that is already on turns it off, so it has no enabled category left.
        click(severe, "Lightning");
        assertNull(geo.getEnabledGeoOverlayCategory(lightning));
        // The setting for Storm Tracks changes at once, but the card's checked state updates only
        // after the looper idles.
        click(severe, "Storm Tracks");
        assertTrue(geo.isOverlayEnabled("StormTracks"));
        idle();
        assertTrue(((Checkable) card(severe, "Storm Tracks")).isChecked());
    }

    @Test
    public void aServerThatDoesNotAnswerBringsTheRetryDialogs() throws Exception {
        // Storm Tracks is turned on with its first category before the activity starts, so that
        // with the server down both dialogs 10001 and 10002 come up.
        mApp.getSettingsManager().getSettings(WSIMapGeoDataOverlaySettings.class).setGeoOverlayEnabled(
                mApp.getSettingsManager().getSettings(WSIMapGeoDataOverlaySettings.class).getGeoOverlay("StormTracks"), true,
                mApp.getSettingsManager().getSettings(WSIMapGeoDataOverlaySettings.class).getGeoOverlay("StormTracks").getCategories().get(0));
        // The server is stopped before the activity is created, so the first requests fail.
        StubServer.stop();
        mActivity = Robolectric.setupActivity(MasterActivity.class);
        mActivity.getNavigator().navigateTo(DestinationEndPoint.MAP);
        waitFor(() -> mActivity.getNavigator().getDialog(10001) != null && mActivity.getNavigator().getDialog(10002) != null);
        // The server is back up before the positive buttons are pressed, so the retries can
        // succeed and the dialogs go away.
        StubServer.start();
        ((AlertDialog) mActivity.getNavigator().getDialog(10002).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((AlertDialog) mActivity.getNavigator().getDialog(10001).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        final TextView time = (TextView) mActivity.findViewById(R.id.current_time_lable);
        // Waits for both a filled time label and dialog 10002 to close; the asserts below then
        // check that the label holds a real time and that dialog 10001 is gone too.
        waitFor(() -> time.getText().length() > 0 && mActivity.getNavigator().getDialog(10002) == null);
        assertNotEquals(mApp.getString(R.string.no_current_time_text), time.getText().toString());
        assertNull(mActivity.getNavigator().getDialog(10001));
    }

    @Test
    public void layersPromptShowsOnTheMapsFirstAppearanceAndTurnsTheLayersOn() throws Exception {
        openMap();
        // The first map appearance opens dialog 10033, and its content view is searched for texts.
        final View prompt = mActivity.getNavigator().getDialog(10033).getDialog().findViewById(android.R.id.content);
        final List<View> texts = new ArrayList<View>();
        // findViewsWithText appends its matches to the list it is given, so the cast to ArrayList
        // is needed; exactly one view carries the full question.
        prompt.findViewsWithText((ArrayList<View>) texts, "Turn on Lightning now?", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, texts.size());
        // The search matches substrings, so the question view matches again; the matches are
        // appended after it, and the last one added is taken as the button to click.
        prompt.findViewsWithText((ArrayList<View>) texts, "Turn on", View.FIND_VIEWS_WITH_TEXT);
        texts.get(texts.size() - 1).performClick();
        idle();
        assertNull(mActivity.getNavigator().getDialog(10033));
        assertTrue(mApp.getSettingsManager().getSettings(WSIMapGeoDataOverlaySettings.class).isOverlayEnabled("Lightning"));

        // A second openMap builds a new activity; the prompt does not return once its layers were
        // turned on.
        openMap();
        assertNull(mActivity.getNavigator().getDialog(10033));
    }

    @Test
    public void mapHeadlineOpensTheHeadlineMapWithItsLayersAndBackRestoresTheUsers() throws Exception {
        // The controller is kept so that rotate can send configuration changes to this activity.
        final ActivityController<MasterActivity> controller = Robolectric.buildActivity(MasterActivity.class).setup();
        mActivity = controller.get();
        mActivity.getNavigator().navigateTo(DestinationEndPoint.HEADLINES);
        final ListView list = (ListView) mActivity.findViewById(R.id.headline_listview);
        // Waits until the headline list holds at least two rows, so that position 1 exists.
        waitFor(() -> list.getCount() > 1);
        // The user's own layer is set to Wind first, so the test can check that leaving the
        // headline map restores it.
        raster().setCurrentMapLayer(raster().getMapLayers().get("Wind"));
        rotate(controller, Configuration.ORIENTATION_LANDSCAPE);
        // The row at position 1 is clicked with a null view; it is expected to open the headline
        // map.
        list.performItemClick(null, 1, 0);
        idle();
        // Opened in landscape, the map gets the top bar's height as its margin once turned to portrait.
        rotate(controller, Configuration.ORIENTATION_PORTRAIT);
        final View bar = mActivity.findViewById(R.id.fragment_headline_map_top_bar);
        // The bar must be shown with a nonzero height, otherwise a zero top margin would pass the
        // next check trivially.
        assertTrue(bar.isShown() && bar.getHeight() > 0);
        assertEquals(bar.getHeight(), ((ViewGroup.MarginLayoutParams) mActivity.findViewById(R.id.fragment_map_controls_holder)
                .getLayoutParams()).topMargin);
        assertEquals(DestinationEndPoint.HEADLINE_MAP, mActivity.getNavigator().getCurrentDestination());
        // The headline map swaps in Radar and the SnowfallTotals overlay, and its top bar shows
        // the home location's short description.
        assertEquals("Radar", raster().getCurrentMapLayer().getName());
        final WSIMapGeoDataOverlaySettings geo = mApp.getSettingsManager().getSettings(WSIMapGeoDataOverlaySettings.class);
        assertTrue(geo.isOverlayEnabled("SnowfallTotals"));
        assertEquals(BOSTON.getShortDescription(),
                ((TextView) mActivity.findViewById(R.id.fragment_headline_map_top_bar_location_label)).getText().toString());
        assertNotNull(mActivity.findViewById(R.id.map_view_holder));

        // Back from the headline map returns to HEADLINES and puts the user's Wind layer back,
        // with SnowfallTotals off again.
        mActivity.findViewById(R.id.fragment_headline_map_top_bar_back).performClick();
        idle();
        assertEquals(DestinationEndPoint.HEADLINES, mActivity.getNavigator().getCurrentDestination());
        assertEquals("Wind", raster().getCurrentMapLayer().getName());
        assertFalse(geo.isOverlayEnabled("SnowfallTotals"));
    }

    @Test
    public void visibleRegionIsKeptWhenTheMapViewIsRebuilt() throws Exception {
        openMap();
        final WSIMapView mapView = mActivity.getMapView();
        // Moves the camera to a box around Boston with no padding over 1 ms, with no callback.
        mapView.getWSIMap().animateCamera(CameraUpdateFactory.newLatLngBounds(
                new LatLngBounds(new LatLng(42.2, -71.2), new LatLng(42.5, -70.9)), 0), 1, null);
        final LatLngBounds before = mapView.getWSIMap().getProjection().getVisibleRegion().latLngBounds;
        mActivity.findViewById(R.id.layer_button).performClick();
        idle();
        // Opening the layers screen detaches this map view instance; popping back attaches the
        // same instance again, which is checked through its parent.
        assertNull(mapView.getParent());
        mActivity.getNavigator().popBackStack();
        idle();
        assertNotNull(mapView.getParent());
        final LatLngBounds after = mapView.getWSIMap().getProjection().getVisibleRegion().latLngBounds;
        // The southwest latitude and northeast longitude must match to within 1e-6 after the view
        // is reattached.
        assertEquals(before.southwest.latitude, after.southwest.latitude, 1e-6);
        assertEquals(before.northeast.longitude, after.northeast.longitude, 1e-6);
    }

    /**
     * Strict comparisons, so a point exactly on an edge counts as not shown; assumes the southwest
     * longitude is below the northeast one, so bounds that cross the 180th meridian are not
     * handled.
     */
    private static boolean shows(final GoogleMap map, final double latitude, final double longitude) {
        final LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
        return bounds.southwest.latitude < latitude && latitude < bounds.northeast.latitude
                && bounds.southwest.longitude < longitude && longitude < bounds.northeast.longitude;
    }

    @Test
    public void cameraCentresOnTheCurrentPlaceAndFollowsItsChanges() throws Exception {
        final Location miami = new Location("us-fl-miami", "Miami", 25.7617, -80.1918, "Florida", "FL", "United States",
                "Miami-Dade", "33130");
        final WSIMapGeoDataOverlaySettings geo = mApp.getSettingsManager().getSettings(WSIMapGeoDataOverlaySettings.class);
        // Lightning is turned on first, which keeps the layers prompt from opening (see the last
        // test).
        geo.setGeoOverlayEnabled(geo.getGeoOverlay("Lightning"), true, geo.getGeoOverlay("Lightning").getCategories().get(0));
        openMap();
        final GoogleMap map = mActivity.getMapView().getMap();
        // The camera starts centred on Boston.
        assertEquals(BOSTON.getGeoPoint().latitude, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(BOSTON.getGeoPoint().longitude, map.getCameraPosition().target.longitude, 1e-6);
        // Three instant zoom-ins narrow the view enough that a point near Boston is inside it and
        // Miami is not.
        for (int i = 0; i < 3; i++) {
            map.animateCamera(CameraUpdateFactory.zoomIn(), 0, null);
        }
        assertTrue(shows(map, 42.41, -71.21));
        assertFalse(shows(map, 25.77, -80.19));

        // Adding Miami as a stationary location moves the camera to it and sets the zoom back to
        // 5, whatever zoom was reached before.
        locations().addStationaryLocation(miami);
        idle();
        assertEquals(miami.getGeoPoint().latitude, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(5, map.getCameraPosition().zoom, 1e-6);
        assertTrue(shows(map, 25.77, -80.19));
    }

    @Test
    public void rotatingOnTheMapPageKeepsThePageTheCameraAndFollowsWithTheMargins() throws Exception {
        final ActivityController<MasterActivity> controller = Robolectric.buildActivity(MasterActivity.class).setup();
        mActivity = controller.get();
        mActivity.getNavigator().navigateTo(DestinationEndPoint.MAP);
        idle();
        final GoogleMap map = mActivity.getMapView().getMap();
        // One instant zoom-in; the later check for zoom 3 implies the page opened at zoom 2.
        map.animateCamera(CameraUpdateFactory.zoomIn(), 0, null);
        final View controls = mActivity.findViewById(R.id.fragment_map_controls_holder);
        // In portrait the controls get the height of control bar holder 1 as their top margin.
        final int topBar = mActivity.getRootView().getControlBarHolder(1).getHeight();
        assertTrue(topBar > 0);
        assertEquals(topBar, ((ViewGroup.MarginLayoutParams) controls.getLayoutParams()).topMargin);

        rotate(controller, Configuration.ORIENTATION_LANDSCAPE);
        // The same activity instance survives the rotation, so the configuration change is handled
        // in place rather than by recreating it.
        assertSame(mActivity, controller.get());
        assertEquals(DestinationEndPoint.MAP, mActivity.getNavigator().getCurrentDestination());
        assertEquals(3, map.getCameraPosition().zoom, 1e-6);
        // In landscape the top margin is 0, and it goes back to the bar height on the return to
        // portrait.
        assertEquals(0, ((ViewGroup.MarginLayoutParams) controls.getLayoutParams()).topMargin);

        rotate(controller, Configuration.ORIENTATION_PORTRAIT);
        assertEquals(topBar, ((ViewGroup.MarginLayoutParams) controls.getLayoutParams()).topMargin);
    }

    @Test
    public void zoomControlsShowWhereTheDeviceLacksMultitouch() throws Exception {
        openMap();
        final ViewGroup zoom = (ViewGroup) mActivity.findViewById(R.id.zoom_controls);
        final float zoomBefore = mActivity.getMapView().getMap().getCameraPosition().zoom;
        ((ZoomControls) zoom.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(zoomBefore + 1, mActivity.getMapView().getMap().getCameraPosition().zoom, 1e-6);
    }

    @Test
    public void legendFollowsTheUnitsAndTheLayer() throws Exception {
        openMap();
        final WSIMapMeasurementUnitsSettings units = mApp.getSettingsManager().getSettings(WSIMapMeasurementUnitsSettings.class);
        final ImageView legend = (ImageView) mActivity.findViewById(R.id.legend_image);
        raster().setCurrentMapLayer(raster().getMapLayers().get("Temperature"));
        // The Temperature legend starts as the Fahrenheit image; switching units to C swaps the
        // drawable without selecting the layer again.
        assertEquals(R.drawable.legendstemp_f, Shadows.shadowOf(legend.getDrawable()).getCreatedFromResId());
        units.setCurrentTemperatureUnits(TemperatureUnit.C);
        assertEquals(R.drawable.legendstemp_c, Shadows.shadowOf(legend.getDrawable()).getCreatedFromResId());
        // With the NONE layer there is no legend, so its button becomes invisible.
        raster().setCurrentMapLayer(raster().getMapLayers().get("NONE"));
        assertEquals(View.INVISIBLE, mActivity.findViewById(R.id.legend_button).getVisibility());
    }

    @Test
    public void layersPromptStaysAwayWhenItsLayersAreAlreadyOn() throws Exception {
        final WSIMapGeoDataOverlaySettings geo = mApp.getSettingsManager().getSettings(WSIMapGeoDataOverlaySettings.class);
        // Lightning is turned on with a null category before the map opens, and that alone keeps
        // dialog 10033 away.
        geo.setGeoOverlayEnabled(geo.getGeoOverlay("Lightning"), true, null);
        openMap();
        assertNull(mActivity.getNavigator().getDialog(10033));
    }
}
