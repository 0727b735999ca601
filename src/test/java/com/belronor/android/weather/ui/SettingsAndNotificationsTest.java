/*
 * Robolectric tests for the settings screen, push registration, station selection and reset, the
 * status bar notification, incoming pushes and analytics, run against StubServer with Boston as
 * home. Tests that need other configuration call reparse with a settings class and an XML string
 * before starting the activity. start creates the activity, openSettings opens SETTINGS_OTHER on
 * it, and statusBar idles the looper before reading the notification posted under the app's status
 * bar id. statusBar returns null when nothing is posted, which several tests wait on or assert.
 */
package com.belronor.android.weather.ui;

import static com.belronor.android.weather.ui.AppTestSupport.BOSTON;
import static com.belronor.android.weather.ui.AppTestSupport.DENVER;
import static com.belronor.android.weather.ui.AppTestSupport.locations;
import static com.belronor.android.weather.ui.AppTestSupport.reparse;
import static com.belronor.android.weather.ui.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.analytics.AdobeNBCUAnalyticsProvider;
import com.belronor.android.framework.app.settings.notification.PushNotificationType;
import com.belronor.android.framework.app.settings.notification.WSIAppNotificationSettings;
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

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndNotificationsTest {

    private final WSIApp mApp = (WSIApp) RuntimeEnvironment.getApplication();
    private MasterActivity mActivity;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        locations().addStationaryLocation(BOSTON);
        locations().setHomeLocation(BOSTON);
    }

    private void start() {
        mActivity = Robolectric.setupActivity(MasterActivity.class);
    }

    private void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private View openSettings() {
        start();
        mActivity.getNavigator().navigateTo(DestinationEndPoint.SETTINGS_OTHER);
        idle();
        return mActivity.findViewById(R.id.configuration_screen_header_title);
    }

    private CompoundButton toggle(final int id) {
        return (CompoundButton) mActivity.findViewById(id);
    }

    /**
     * Idles first so that posted notification work lands, then reads the notification under the
     * app's status bar id from the shadow NotificationManager; null means nothing is posted.
     */
    private Notification statusBar() {
        idle();
        final NotificationManager manager = (NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE);
        return Shadows.shadowOf(manager).getNotification(mApp.getStatusBarNotificationId());
    }

    private static String text(final View view, final int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowStoredValuesAndStoreChanges() {
        assertEquals("Settings", ((TextView) openSettings()).getText().toString());
        final WSIAppNotificationSettings notifications = mApp.getSettingsManager().getSettings(WSIAppNotificationSettings.class);
        // Vibration starts on, and one click turns it off in the stored notification settings.
        assertTrue(toggle(R.id.settings_other_sb_not_vibro_switch).isChecked());
        toggle(R.id.settings_other_sb_not_vibro_switch).performClick();
        assertFalse(notifications.useNotificationVibro());
        assertEquals("Tell me of new Your Say surveys", toggle(R.id.settings_other_surveys_notification_switch).getText().toString());

        final RadioGroup temperatures = (RadioGroup) mActivity.findViewById(R.id.settings_other_switch_temperature);
        // The second radio button selects Celsius.
        temperatures.getChildAt(1).performClick();
        assertEquals(TemperatureUnit.C, mApp.getSettingsManager().getSettings(WSIMapMeasurementUnitsSettings.class)
                .getCurrentTemperatureUnits());

        mActivity.findViewById(R.id.configuration_screen_header_close_button).performClick();
        assertFalse(DestinationEndPoint.SETTINGS_OTHER == mActivity.getNavigator().getCurrentDestination());
    }

    @Test
    public void pushSwitchRegistersHomeForEnabledTypesAndUnsupportedIsHidden() throws Exception {
        // The push configuration lists only the watch/warning and lightning types and points at
        // the stub server, so the precipitation switch is hidden.
        reparse(WSIAppNotificationSettings.class, "<C><Notifications alertMode=\"ALL\"><PushAlerts><URL>http://localhost:8089/push</URL>"
                + "<Type>WATCH_WARNINGS</Type><Type>LIGHTNING</Type></PushAlerts></Notifications></C>");
        openSettings();
        assertEquals(View.GONE, toggle(R.id.settings_other_precip_alerts_switch).getVisibility());
        // Started services are cleared so that the next one read is the one started by the
        // lightning switch.
        Shadows.shadowOf(mApp).clearStartedServices();
        toggle(R.id.settings_other_lightning_alerts_switch).performClick();
        final Intent register = Shadows.shadowOf(mApp).getNextStartedService();
        assertEquals("register_location_for_push_notification", register.getAction());
        // Robolectric does not run started services, so the registration intent is handed to a
        // freshly created service and handled inline.
        Robolectric.buildIntentService(com.belronor.android.framework.app.notification.PushNotificationIntentService.class, register)
                .create().handleIntent();
        // The device id is read from the push_device_id key in default preferences and used to ask
        // the stub server what it received for that device.
        final String device = android.preference.PreferenceManager.getDefaultSharedPreferences(mApp).getString("push_device_id", null);
        try (InputStream in = new URL("http://localhost:8089/push/registration?device=" + device).openStream()) {
            // The \A delimiter makes the Scanner return the whole response at once.
            final String registration = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            // Only lightning is switched on, so the registration lists just the ltng type for the
            // Boston home alias.
            assertTrue(registration, registration.contains("locAlias=\"us-ma-boston\"") && registration.contains("types=\"ltng\""));
        }
    }

    @Test
    public void firstStartAsksForStationAndSettingsShowIt() throws Exception {
        start();
        idle();
        // On a first start the station dialog's content holds a ListView as its first child.
        final ListView stations = (ListView) ((ViewGroup) mActivity.getNavigator().getDialog(MasterActivity.STATION_SELECTION_DIALOG_ID)
                .getDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("WXTV Coast", stations.getItemAtPosition(2));
        // Picking position 2 closes the dialog, and the settings screen then shows that station's
        // name.
        stations.performItemClick(null, 2, 0);
        idle();
        assertNull(mActivity.getNavigator().getDialog(MasterActivity.STATION_SELECTION_DIALOG_ID));
        mActivity.getNavigator().navigateTo(DestinationEndPoint.SETTINGS_OTHER);
        assertEquals("WXTV Coast", text(mActivity.getWindow().getDecorView(), R.id.settings_other_station_name));
        // A later start asks no more.
        assertNull(Robolectric.setupActivity(MasterActivity.class).getNavigator().getDialog(MasterActivity.STATION_SELECTION_DIALOG_ID));
    }

    @Test
    public void stationAndSignInResetsConfirmThenRestartMaster() throws Exception {
        openSettings();
        // The station name and user name come from stored values.
        assertEquals("WXTV", text(mActivity.getWindow().getDecorView(), R.id.settings_other_station_name));
        assertEquals("viewer@example.com", text(mActivity.getWindow().getDecorView(), R.id.settings_other_username));
        // The sign-in reset opens dialog 10026; confirming it clears the user name and starts the
        // splash action.
        mActivity.findViewById(R.id.settings_other_auth_reset).performClick();
        idle();
        ((AlertDialog) mActivity.getNavigator().getDialog(10026).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(mApp.getSecurity().getUserName());
        final Intent splash = Shadows.shadowOf(mActivity).getNextStartedActivity();
        assertEquals(MasterActivity.ACTION_SHOW_SPLASH, splash.getAction());

        // A station is picked through the init guardian, but the restart with ACTION_RESET_STATION
        // still reports the previous station name, opens HOME and shows the station dialog.
        mApp.getInitGuardian().selectStation(new com.belronor.android.framework.app.StationConfig("WXTV Coast"));
        final MasterActivity restarted = Robolectric.buildActivity(MasterActivity.class,
                new Intent(mApp, MasterActivity.class).setAction(MasterActivity.ACTION_RESET_STATION)).setup().get();
        assertEquals("WXTV", mApp.getStationConfig().name);
        assertEquals(DestinationEndPoint.HOME, restarted.getNavigator().getCurrentDestination());
        assertTrue(restarted.getNavigator().getDialog(MasterActivity.STATION_SELECTION_DIALOG_ID).getDialog().isShowing());

        // With a single station and no sign-in required, the settings screen hides the station
        // reset control.
        reparse(com.belronor.android.framework.app.settings.initialization.WSIAppInitializationSettings.class,
                "<C><Initialization requiresAuthentication=\"false\"><Station name=\"WXTV\"/></Initialization></C>");
        mActivity.getNavigator().navigateTo(DestinationEndPoint.HOME);
        mActivity.getNavigator().navigateTo(DestinationEndPoint.SETTINGS_OTHER);
        assertEquals(View.GONE, mActivity.findViewById(R.id.settings_other_staion_reset).getVisibility());
        // With one station nothing is asked.
        assertNull(Robolectric.setupActivity(MasterActivity.class).getNavigator().getDialog(MasterActivity.STATION_SELECTION_DIALOG_ID));
    }

    @Test
    public void statusBarShowsHomeWeatherAndLatestAlertUntilTurnedOff() throws Exception {
        start();
        // Blocks until the notification is posted.
        waitFor(() -> statusBar() != null);
        final FrameLayout parent = new FrameLayout(mApp);
        // The notification's RemoteViews are applied into a throwaway FrameLayout so their texts
        // can be read.
        final View view = statusBar().contentView.apply(mApp, parent);
        assertEquals("Boston, MA", text(view, R.id.sb_location));
        assertEquals("Light Snow", text(view, R.id.sb_current_conditions_desc));
        assertEquals("Wind Chill Advisory", text(view, R.id.sb_current_alerts_desc));
        // While an alert is unacknowledged, the icon is the advisory one.
        assertEquals(R.drawable.sb_advisory, statusBar().icon);

        // A tap on the notification acknowledges the alert that it shows, and the temperature comes back.
        Robolectric.buildActivity(MasterActivity.class, Shadows.shadowOf(statusBar().contentIntent).getSavedIntent()).setup();
        // Opening the notification's saved intent acknowledges the alert it shows, and the icon
        // goes back to wx_86.
        assertEquals("KBOS-WCY-1", mApp.getAcknowledgedAlert().getId());
        assertEquals(R.drawable.wx_86, statusBar().icon);

        // Turning the setting off removes the notification, so statusBar returns null.
        mApp.getSettingsManager().getSettings(WSIAppNotificationSettings.class).setUseStatusBarNotification(false);
        assertNull(statusBar());
    }

    @Test
    public void criticalAlertModeLeavesOtherAlertsOutOfTheStatusBar() throws Exception {
        // Only critical alerts may replace the temperature icon in this mode.
        reparse(WSIAppNotificationSettings.class, "<C><Notifications alertMode=\"CRITICAL\"/></C>");
        start();
        waitFor(() -> statusBar() != null);
        // Boston's Wind Chill Advisory is listed but not critical, so the temperature icon stays.
        assertEquals("Wind Chill Advisory", text(statusBar().contentView.apply(mApp, new FrameLayout(mApp)), R.id.sb_current_alerts_desc));
        assertEquals(R.drawable.wx_86, statusBar().icon);
    }

    @Test
    public void pushesForHomeAreKeptAndShownOthersDropped() throws Exception {
        // Lightning pushes are turned on before the activity starts, so the lightning broadcast
        // below is accepted.
        mApp.getSettingsManager().getSettings(WSIAppNotificationSettings.class).getPushAlerstSettings()
                .setPushAlertsTypeEnable(PushNotificationType.LIGHTNING, true);
        start();
        waitFor(() -> statusBar() != null);
        // A watch/warning push for Denver, which is not home, is dropped; the one for Boston is
        // stored under its alert id together with its phrase.
        mApp.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("typ", "ww")
                .putExtra("locAlias", DENVER.getId()).putExtra("alertId", "other").putExtra("phrase", "Elsewhere"));
        mApp.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("typ", "ww")
                .putExtra("locAlias", BOSTON.getId()).putExtra("alertId", "KBOS-WCY-1").putExtra("phrase", "Bundle up tonight"));
        idle();
        assertNull(mApp.getWeatherAlertPushInfo("other"));
        assertEquals("Bundle up tonight", mApp.getWeatherAlertPushInfo("KBOS-WCY-1").getPhrase());

        // The lightning push carries no location alias and is still shown, replacing the alert
        // text and icon.
        mApp.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("typ", "ltng").putExtra("phrase", "Lightning nearby"));
        idle();
        final View view = statusBar().contentView.apply(mApp, new FrameLayout(mApp));
        assertEquals("Lightning nearby", text(view, R.id.sb_current_alerts_desc));
        assertEquals(R.drawable.sb_lightning, statusBar().icon);
    }

    @Test
    public void analyticsHearPagesAndVideos() throws Exception {
        // The provider's mPageDic map is read directly to see the last values it recorded.
        final AdobeNBCUAnalyticsProvider analytics = (AdobeNBCUAnalyticsProvider) mApp.getAnalyticsProvider();
        // A video played before any page is tracked is reported too.
        analytics.onVideoPlayed("http://localhost:8089/videos/morning.mp4", "Morning forecast");
        // A video played before any page has been tracked still records its event entry.
        assertEquals("event74", analytics.mPageDic.get("event"));
        start();
        mActivity.getNavigator().navigateTo(DestinationEndPoint.HOURLY);
        // Navigating to HOURLY records the page channel and the station in mPageDic.
        assertEquals("hourly: hourly forecast", analytics.mPageDic.get("ch"));
        assertEquals("WXTV", analytics.mPageDic.get("c10"));
        analytics.onVideoPlayed("http://localhost:8089/videos/morning.mp4", "Morning forecast");
        assertEquals("event74", analytics.mPageDic.get("event"));
    }
}
