/*
 * Checks the weather screens of MasterActivity against the stub server's data for two places. The
 * BOSTON data has light snow and alerts, and the DENVER data is sunny with no alerts. Each test
 * starts the server, then calls startAt to set the place and launch the activity, and waits until
 * current conditions have loaded. open navigates to a page and drains the main looper. text and
 * drawable read labels and icon resource ids so they can be compared with the expected values.
 * Later tests switch places while the activity runs, to check that every screen follows the
 * current place.
 */
package com.belronor.android.weather.ui;

import static com.belronor.android.weather.ui.AppTestSupport.BOSTON;
import static com.belronor.android.weather.ui.AppTestSupport.DENVER;
import static com.belronor.android.weather.ui.AppTestSupport.locations;
import static com.belronor.android.weather.ui.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.location.Location;
import com.belronor.android.framework.app.ui.widget.drawer.NavigationDrawerItem;
import com.belronor.android.framework.app.ui.widget.panels.AlertPanel;
import com.belronor.android.framework.map.settings.measurementunits.SpeedUnit;
import com.belronor.android.framework.map.settings.measurementunits.TemperatureUnit;
import com.belronor.android.framework.map.settings.measurementunits.WSIMapMeasurementUnitsSettings;
import com.belronor.android.framework.utils.DestinationEndPoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherScreensTest {

    /**
     * Null until startAt runs; every test calls startAt first.
     */
    private MasterActivity mActivity;

    @Before
    public void setUp() throws Exception {
        // Only the server is started here, so each test can choose its place before the activity
        // launches.
        StubServer.start();
    }

    /**
     * The place is added and made home before setupActivity, so the first screen is already for
     * it. A non-empty conditions label shows that its data has arrived.
     */
    private void startAt(final Location place) throws Exception {
        locations().addStationaryLocation(place);
        locations().setHomeLocation(place);
        mActivity = Robolectric.setupActivity(MasterActivity.class);
        waitFor(() -> !text(R.id.cur_cond).isEmpty());
    }

    /**
     * Returns "" both for a missing view and for an empty label, so an assertion of "" covers
     * either case.
     */
    private String text(final int id) {
        final View view = mActivity.findViewById(id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    private void open(final DestinationEndPoint page) {
        mActivity.getNavigator().navigateTo(page);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Icons are compared by the resource id their drawable was built from.
     */
    private static int drawable(final ImageView view) {
        return Shadows.shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void homeShowsCurrentConditionsAndFollowsUnits() throws Exception {
        startAt(BOSTON);
        assertEquals("Light Snow", text(R.id.cur_cond));
        assertEquals("65%", text(R.id.cur_cond_humidity));
        assertEquals("NE 14 mph", text(R.id.cur_cond_wind));
        // Expects an optional minus sign, digits and a degree sign, with no unit letter.
        assertTrue(text(R.id.cur_temp).matches("-?\\d+\u00B0"));
        final ViewGroup today = (ViewGroup) mActivity.findViewById(R.id.photo_weather_bar_daily_current_day);
        assertTrue(((TextView) today.findViewById(R.id.daily_panel_temp)).getText().toString().matches("-?\\d+\u00B0 / -?\\d+\u00B0"));
        final ViewGroup thisHour = (ViewGroup) mActivity.findViewById(R.id.photo_weather_bar_hourly_current_hour);
        assertEquals(R.drawable.wx_90, drawable((ImageView) thisHour.findViewById(R.id.hourly_weather_icon)));
        // The background follows the current weather.
        assertEquals(R.drawable.wx_90, drawable((ImageView) mActivity.findViewById(R.id.master_activity_root_view_background_holder_1)));

        // Read while the initial units are still in use; the conversion below treats this value as
        // Fahrenheit.
        final int tempF = Integer.parseInt(text(R.id.cur_temp).replace("\u00B0", ""));
        final WSIMapMeasurementUnitsSettings units = ((WSIApp) RuntimeEnvironment.getApplication()).getSettingsManager()
                .getSettings(WSIMapMeasurementUnitsSettings.class);
        units.setCurrentTemperatureUnits(TemperatureUnit.C);
        units.setCurrentSpeedUnits(SpeedUnit.KPH);
        // Leaving home and coming back rebuilds the page, so it renders with the new units.
        open(DestinationEndPoint.HOURLY);
        open(DestinationEndPoint.HOME);
        // 14 mph is about 22.5 km/h, which shows as 23.
        assertEquals("NE 23 km/h", text(R.id.cur_cond_wind));
        // The calculation divides by 9.0 so it is done in floating point. For example, 20°F gives
        // (20 - 32) × 5 / 9.0 = -6.67, which rounds to -7. The tolerance of 1 allows for the
        // screen rounding differently.
        assertEquals(Math.round((tempF - 32) * 5 / 9.0), Integer.parseInt(text(R.id.cur_temp).replace("\u00B0", "")), 1);
    }

    @Test
    public void drawerAlertsEntryShowsFirstAlertSeverity() throws Exception {
        startAt(BOSTON);
        final ListView drawer = (ListView) mActivity.findViewById(R.id.application_root_view_drawer_list);
        // Position 3 is the alerts entry. Its icon matches the advisory, which is first in the
        // alerts list.
        final NavigationDrawerItem alerts = (NavigationDrawerItem) drawer.getItemAtPosition(3);
        assertEquals("Weather Alerts", alerts.getName());
        assertEquals(R.drawable.alert_advisory, alerts.getIconId());
    }

    @Test
    public void hourlyListsHoursFromNowUnderTodayAndTomorrowHeaders() throws Exception {
        startAt(BOSTON);
        open(DestinationEndPoint.HOURLY);
        final ListView list = (ListView) mActivity.findViewById(R.id.hourly_list);
        assertTrue(list.getItemAtPosition(0) != null);
        int headers = 0;
        int rows = 0;
        // Rows are built through the adapter. TextView rows are day headers, and the rest are hour
        // rows. The first header must start with "Today, " and any later one with "Tomorrow, ".
        for (int i = 0; i < list.getCount(); i++) {
            final View row = list.getAdapter().getView(i, null, list);
            if (row instanceof TextView) {
                assertTrue(((TextView) row).getText().toString().startsWith(headers == 0 ? "Today, " : "Tomorrow, "));
                headers++;
            } else {
                rows++;
                assertEquals("Light Snow", ((TextView) row.findViewById(R.id.hourly_list_row_conditions)).getText().toString());
            }
        }
        assertEquals(2, headers);
        // Exactly 24 hour rows are split under the two headers.
        assertEquals(24, rows);
    }

    @Test
    public void dailyListsConfiguredDaysAndOpensOneDayAtATime() throws Exception {
        startAt(DENVER);
        open(DestinationEndPoint.DAILY);
        final ExpandableListView list = (ExpandableListView) mActivity.findViewById(R.id.daily_list);
        // The daily list has 10 day groups.
        assertEquals(10, list.getExpandableListAdapter().getGroupCount());
        // Expanding group 2 collapses group 1, so only one day is open at a time.
        list.expandGroup(1);
        list.expandGroup(2);
        assertFalse(list.isGroupExpanded(1));
        assertTrue(list.isGroupExpanded(2));
        // Builds the details child of the open day to read its sunrise time.
        final View details = list.getExpandableListAdapter().getChildView(2, 0, true, null, list);
        assertTrue(((TextView) details.findViewById(R.id.daily_details_value_sunrise)).getText().toString().endsWith("AM"));
    }

    @Test
    public void leavingDailyKeepsLaterLayoutPassesWorking() throws Exception {
        startAt(DENVER);
        // Leaves DAILY and returns to it, then ends on MAP. After each page opens, a new layout
        // pass is forced and run.
        for (final DestinationEndPoint page : new DestinationEndPoint[] {DestinationEndPoint.DAILY, DestinationEndPoint.HOME,
                DestinationEndPoint.HOURLY, DestinationEndPoint.DAILY, DestinationEndPoint.MAP}) {
            open(page);
            mActivity.getWindow().getDecorView().requestLayout();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (page == DestinationEndPoint.DAILY) {
                // The expand icon sits 35 to 5 density units from the list's right edge.
                final View list = mActivity.findViewById(R.id.daily_list);
                // Reads the platform's private indicator field by reflection, so this depends on
                // that field's name. For example, a width of 1080 at density 3 gives 1080 - 105 =
                // 975.
                final java.lang.reflect.Field start = ExpandableListView.class.getDeclaredField("mIndicatorStart");
                start.setAccessible(true);
                assertEquals(list.getWidth() - Math.round(35 * list.getResources().getDisplayMetrics().density), start.getInt(list));
            }
        }
        // Ending on MAP shows that navigation still works after all the layout passes.
        assertEquals(DestinationEndPoint.MAP, mActivity.getNavigator().getCurrentDestination());
    }

    @Test
    public void dailyTipShowsWhenVisitsReachThreshold() throws Exception {
        startAt(DENVER);
        // Stores 19 before DAILY opens. commit writes at once, so the value is in place when the
        // page reads it.
        PreferenceManager.getDefaultSharedPreferences(mActivity).edit()
                .putInt(mActivity.getString(R.string.ten_day_details_unuse_count_key), 19).commit();
        open(DestinationEndPoint.DAILY);
        // The visit that reaches the threshold shows the tip dialog and resets the stored count to
        // 0. The default of -1 would expose a removed key.
        assertTrue(mActivity.getNavigator().getDialog(10022).getDialog().isShowing());
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(mActivity)
                .getInt(mActivity.getString(R.string.ten_day_details_unuse_count_key), -1));
    }

    @Test
    public void alertsListAlertsAndFirstOpensDetailsAndIsAcknowledged() throws Exception {
        startAt(BOSTON);
        open(DestinationEndPoint.ALERTS);
        final ListView list = (ListView) mActivity.findViewById(R.id.alert_list);
        // The first row is the advisory and the second the warning; each row carries a validity
        // line.
        assertEquals(3, list.getCount());
        // Latest received first: the advisory came in after the warning.
        final View first = list.getAdapter().getView(0, null, list);
        assertEquals("Wind Chill Advisory", ((TextView) first.findViewById(R.id.alert_description_text)).getText().toString());
        assertEquals(R.drawable.alert_choice_advisory, drawable((ImageView) first.findViewById(R.id.alert_choice_icon)));
        assertEquals("Winter Storm Warning", list.getItemAtPosition(1).toString());
        assertTrue(((TextView) first.findViewById(R.id.alert_validity_text)).getText().toString().startsWith("Valid from "));

        // Clicking the first row acknowledges that alert by id and opens its details page.
        list.performItemClick(first, 0, 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("KBOS-WCY-1", ((WSIApp) RuntimeEnvironment.getApplication()).getAcknowledgedAlert().getId());
        assertEquals(DestinationEndPoint.ALERT_DETAILS, mActivity.getNavigator().getCurrentDestination());
        assertEquals("Wind Chill Advisory", text(R.id.detailed_alert_title_text));
        assertTrue(text(R.id.detailed_alert_bulletin).startsWith("Very cold wind chills expected."));
    }

    @Test
    public void placeWithoutAlertsShowsNoAlertsRowAndPanel() throws Exception {
        startAt(DENVER);
        open(DestinationEndPoint.ALERTS);
        final ListView list = (ListView) mActivity.findViewById(R.id.alert_list);
        // A place with no alerts shows a placeholder row that is disabled, so it can't be clicked.
        assertEquals("There are no alerts", list.getItemAtPosition(0).toString());
        assertFalse(list.getAdapter().isEnabled(0));
    }

    @Test
    public void alertPanelShowsAlertCountAndSeverityIcon() throws Exception {
        startAt(BOSTON);
        // The panel is built by hand and attached under the content container. The asserts then
        // check its message, icon and title for the current place's data.
        final AlertPanel panel = new AlertPanel(mActivity);
        ((ViewGroup) mActivity.findViewById(R.id.application_root_view_content_within_bars)).addView(panel);
        assertEquals("There are 2 alerts", ((TextView) panel.findViewById(R.id.alert_panel_message)).getText().toString());
        assertEquals(R.drawable.alert_page_advisory, drawable((ImageView) panel.findViewById(R.id.carousel_panel_icon)));
        assertEquals("Alerts", ((TextView) panel.findViewById(R.id.carousel_panel_title)).getText().toString());
    }

    @Test
    public void placeWithoutDataClearsScreensShownForThePreviousPlace() throws Exception {
        startAt(BOSTON);
        // A place the stub server has no data for, with zero coordinates and empty fields.
        final Location nowhere = new Location("nowhere", "Nowhere", 0, 0, "", "", "Ocean", "", "");
        final NavigationDrawerItem drawerAlerts = (NavigationDrawerItem) ((ListView) mActivity
                .findViewById(R.id.application_root_view_drawer_list)).getItemAtPosition(3);
        // Adding the place makes it current. Every field shown for BOSTON must then be blank, and
        // the drawer alerts icon must fall back to -1.
        locations().addStationaryLocation(nowhere);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(R.id.cur_temp));
        assertEquals("", text(R.id.cur_cond));
        assertEquals("", ((TextView) mActivity.findViewById(R.id.photo_weather_bar_daily_current_day)
                .findViewById(R.id.daily_panel_temp)).getText().toString());
        assertEquals("", ((TextView) mActivity.findViewById(R.id.photo_weather_bar_hourly_current_hour)
                .findViewById(R.id.hourly_temp)).getText().toString());
        assertEquals(-1, drawerAlerts.getIconId());

        // Switching back reloads the data asynchronously, so this waits for the conditions text.
        locations().setStationaryLocationAsCurrent(BOSTON);
        waitFor(() -> "Light Snow".equals(text(R.id.cur_cond)));
        assertEquals("Light Snow", text(R.id.cur_cond));
        open(DestinationEndPoint.HOURLY);
        // The same list is kept across place changes; it must drop to 0 rows when the place has no
        // data.
        final ListView hours = (ListView) mActivity.findViewById(R.id.hourly_list);
        assertTrue(hours.getCount() > 0);
        locations().setStationaryLocationAsCurrent(nowhere);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, hours.getCount());

        open(DestinationEndPoint.ALERTS);
        // This list is also kept across changes, so its rows are updated in place: first the
        // placeholder, then the advisory, then the placeholder again.
        final ListView alerts = (ListView) mActivity.findViewById(R.id.alert_list);
        assertEquals("There are no alerts", alerts.getItemAtPosition(0).toString());
        locations().setStationaryLocationAsCurrent(BOSTON);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wind Chill Advisory", alerts.getItemAtPosition(0).toString());
        // The drawer icon comes back together with the alerts.
        assertEquals(R.drawable.alert_advisory, drawerAlerts.getIconId());
        locations().setStationaryLocationAsCurrent(nowhere);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("There are no alerts", alerts.getItemAtPosition(0).toString());
        assertEquals(2, alerts.getCount());
    }

    @Test
    public void changeOfCurrentPlaceReachesHomeScreen() throws Exception {
        startAt(BOSTON);
        // Adding DENVER makes it current without a restart, and both the conditions and the
        // location bar change to it.
        locations().addStationaryLocation(DENVER);
        waitFor(() -> "Sunny".equals(text(R.id.cur_cond)));
        assertEquals("Sunny", text(R.id.cur_cond));
        assertEquals("Denver, CO", text(R.id.location_bar));
    }
}
