/*
 * Tests the place search screen, the saved-locations screen and the nickname screen, with settings
 * read straight from the app's WSIAppLocationsSettings. The search tests type into the search box
 * and wait for matches or a toast. The locations tests save Denver, Miami and Seattle, make Denver
 * home, enable GPS, and then build LocationActivity with a given intent. Each test then checks
 * rows, results, settings and log output after clicks.
 */
package com.belronor.android.weather.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.location.Location;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LocationScreensTest {

    static final Location DENVER = AppTestSupport.DENVER;
    /**
     * These places have to match what the server knows, because the test compares the ids and
     * objects it gets back.
     */
    static final Location MIAMI = new Location("us-fl-miami", "Miami", 25.7617, -80.1918, "Florida", "FL",
            "United States", "Miami-Dade", "33130");
    static final Location SEATTLE = new Location("us-wa-seattle", "Seattle", 47.6062, -122.3321, "Washington", "WA",
            "United States", "King", "98104");

    private WSIAppLocationsSettings mSettings;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        mSettings = ((WSIApp) RuntimeEnvironment.getApplication()).getSettingsManager().getSettings(WSIAppLocationsSettings.class);
    }

    private LocationSearchActivity search(final String text) throws Exception {
        final LocationSearchActivity activity = Robolectric.setupActivity(LocationSearchActivity.class);
        ((EditText) activity.findViewById(R.id.location_search_box)).setText(text);
        activity.findViewById(R.id.location_search_button).performClick();
        final ListView list = (ListView) activity.findViewById(R.id.new_location_list);
        // A search with no match, or one where the server fails, produces a toast instead of rows.
        // The wait therefore stops on whichever appears first.
        AppTestSupport.waitFor(() -> list.getCount() > 0 || ShadowToast.getLatestToast() != null);
        return activity;
    }

    @Test
    public void searchListsMatchesAndPickedPlaceBecomesSavedAndCurrent() throws Exception {
        final LocationSearchActivity activity = search("spring");
        final ListView list = (ListView) activity.findViewById(R.id.new_location_list);
        // "spring" matches three places, and position 2 is "Springfield, MO".
        assertEquals(3, list.getCount());
        assertEquals("Springfield, MO", list.getItemAtPosition(2).toString());

        // Picking a place saves it, makes it current and finishes the activity. It becomes the
        // single saved place, since the test saved none before.
        list.performItemClick(null, 2, 0);
        assertTrue(activity.isFinishing());
        assertEquals("us-mo-springfield", mSettings.getCurrentLocation().getId());
        assertEquals(1, mSettings.getStationaryLocations().size());
    }

    @Test
    public void searchWithoutMatchOrServerShowsCannotFind() throws Exception {
        search("Zzyzx");
        assertEquals("Cannot find that place", ShadowToast.getTextOfLatestToast());
        // The toast record is cleared so that the second search's toast is the one read, not the
        // first search's.
        ShadowToast.reset();
        StubServer.stop();
        final LocationSearchActivity activity = search("Denver");
        assertEquals("Cannot find that place", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) activity.findViewById(R.id.new_location_list)).getCount());
    }

    private LocationActivity locationsScreen(final Intent intent) {
        mSettings.addStationaryLocation(DENVER);
        mSettings.addStationaryLocation(MIAMI);
        mSettings.addStationaryLocation(SEATTLE);
        mSettings.setHomeLocation(DENVER);
        // GPS is enabled so the "Current Location" row appears at the top of the list.
        Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The intent lets a test change the screen's mode, for example by adding the
        // location_extorter extra.
        return Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
    }

    private View row(final Activity activity, final int index) {
        return ((ViewGroup) activity.findViewById(R.id.locations_list)).getChildAt(index);
    }

    @Test
    public void locationsScreenListsGpsRowAndPlacesAndTappedPlaceBecomesCurrent() {
        final LocationActivity activity = locationsScreen(new Intent());
        assertEquals("Denver, CO", ((TextView) activity.findViewById(R.id.curent_location_section_value_text)).getText().toString());
        final ViewGroup rows = (ViewGroup) activity.findViewById(R.id.locations_list);
        // There are three rows: the GPS row, then Miami and Seattle. Home Denver appears only in
        // the section above, which is why row 1 is Miami and row 2 is Seattle.
        assertEquals(3, rows.getChildCount());
        assertEquals("Current Location", ((TextView) row(activity, 0).findViewById(R.id.location_description)).getText().toString());
        assertEquals("Seattle, WA", ((TextView) row(activity, 2).findViewById(R.id.location_description)).getText().toString());

        row(activity, 2).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(SEATTLE, mSettings.getCurrentLocation());
    }

    @Test
    public void setAsHomeMovesHomeAndTellsGamification() {
        final LocationActivity activity = locationsScreen(new Intent());
        row(activity, 1).findViewById(R.id.location_set_home).performClick();
        assertEquals(MIAMI, mSettings.getHomeLocation());
        assertEquals("Miami, FL", ((TextView) activity.findViewById(R.id.curent_location_section_value_text)).getText().toString());
        // No gamification service is available, so the action is only logged under the tag
        // "SessionM". The first entry under that tag names the action.
        assertEquals("Action not sent, no gamification service: CHANGING_A_DEFAULT_LOCATION",
                ShadowLog.getLogsForTag("SessionM").get(0).msg);
    }

    @Test
    public void editModeDeletesPlaceAndDoneLeavesIt() {
        final LocationActivity activity = locationsScreen(new Intent());
        // Miami is made current before the delete, so removing it exercises the fallback to home.
        mSettings.setStationaryLocationAsCurrent(MIAMI);
        activity.findViewById(R.id.locations_edit).performClick();
        assertEquals("Edit Locations", ((TextView) activity.findViewById(R.id.locations_title)).getText().toString());
        // In edit mode each place row shows its drag handle.
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.location_screen_drag_n_drop).getVisibility());

        row(activity, 1).findViewById(R.id.location_screen_delete_location_btn).performClick();
        // After one deletion the list drops from three rows to two.
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.locations_list)).getChildCount());
        assertFalse(mSettings.getStationaryLocations().contains(MIAMI));
        // The deleted place was current: home takes its place and the caller is told.
        assertEquals(DENVER, mSettings.getCurrentLocation());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());

        activity.findViewById(R.id.locations_done).performClick();
        assertEquals("Locations", ((TextView) activity.findViewById(R.id.locations_title)).getText().toString());
        // Done only leaves edit mode. The title returns to "Locations" and the screen stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void surveyModeReturnsPickedPlaceWithItsCoordinates() {
        // In survey mode, tapping a row returns a result instead of changing the current place.
        // The test expects result code 1001, location_type 2, and Seattle's coordinates in
        // location_lat_lng.
        final LocationActivity activity = locationsScreen(new Intent().putExtra("location_extorter",
                DestinationEndPoint.REQUEST_LOCATION_FOR_SURVEY));
        row(activity, 2).performClick();
        assertEquals(1001, Shadows.shadowOf(activity).getResultCode());
        final Intent result = Shadows.shadowOf(activity).getResultIntent();
        assertEquals(2, result.getIntExtra("location_type", 0));
        assertEquals(SEATTLE.getGeoPoint().latitude, ((LatLng) result.getParcelableExtra("location_lat_lng")).latitude, 0);
    }

    @Test
    public void nicknameShowsInSettingsAndTopBar() {
        mSettings.addStationaryLocation(DENVER);
        final MasterActivity master = Robolectric.setupActivity(MasterActivity.class);
        final LocationNicknameActivity activity = Robolectric.buildActivity(LocationNicknameActivity.class,
                new Intent().putExtra("location_id_key", DENVER.getId())).setup().get();
        ((EditText) activity.findViewById(R.id.location_item_edit_field)).setText("  Cabin ");
        activity.findViewById(R.id.location_nickname_view_done).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Cabin", mSettings.getLocation(DENVER.getId()).getAlias());
        assertEquals("Denver, CO (Cabin)", ((TextView) master.findViewById(R.id.location_bar)).getText().toString());
    }

    @Test
    public void topBarLocationOpensLocationsScreen() {
        final MasterActivity master = Robolectric.setupActivity(MasterActivity.class);
        master.findViewById(R.id.location_bar).performClick();
        // Tapping the place in the top bar starts LocationActivity. Only the class name of the
        // started component is checked.
        assertEquals(LocationActivity.class.getName(), Shadows.shadowOf(master).getNextStartedActivity().getComponent().getClassName());
    }
}
