/*
 * Exercises the GPS location service and the mobile-location flow of the location settings under
 * Robolectric. Each intent is handled synchronously and the main looper is drained, so listener
 * callbacks are recorded in mEvents before the assertions run. The tests cover a fix resolved to a
 * known place, a failure when every provider is disabled, and checkUpdateMobileLocation either
 * starting the GPS service or answering at once from a recent fix.
 */
package com.belronor.android.framework.app.settings.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import com.belronor.android.framework.app.WSIApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GpsLocationUtilServiceTest {

    /**
     * Event names in call order; each test asserts on their sequence or on the count.
     */
    private final List<String> mEvents = new ArrayList<String>();
    private WSIAppLocationsSettings mSettings;

    @Before
    public void setUp() throws Exception {
        // The stub server is started before the settings are read, since resolving a fix to a
        // place goes through it.
        StubServer.start();
        mSettings = ((WSIApp) RuntimeEnvironment.getApplication()).getSettingsManager().getSettings(WSIAppLocationsSettings.class);
        mSettings.registerMobileLocationStateListener(new MobileLocationStateListener() {
            @Override
            public void onMobileLocationPreGet(final boolean showProgress) {
                mEvents.add("pre");
            }

            @Override
            public void onMobileLocationObtained(final boolean showProgress) {
                mEvents.add("obtained");
            }

            @Override
            public void onMobileLocationFailedObtain(final boolean hideProgress) {
                mEvents.add("failed");
            }
        });
        mSettings.registerCurrentLocationChangeListener(new CurrentLocationChangeListener() {
            @Override
            public void onCurrentLocationChanged(final Location currentLocation) {
                // Records the city, or null when the current location is cleared.
                mEvents.add("current " + (currentLocation == null ? null : currentLocation.getCity()));
            }
        }, false);
    }

    /**
     * Runs the service's handler for one intent on the test thread, then drains the main looper so
     * callbacks posted there have landed.
     */
    private void handle(final Intent intent) {
        Robolectric.buildIntentService(GpsLocationUtilService.class, intent).create().handleIntent();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fixBecomesNearestKnownPlaceAsMobileLocation() {
        final android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.70);
        fix.setLongitude(-105.05);
        // The fix carries the current time, so it counts as fresh.
        fix.setTime(System.currentTimeMillis());
        handle(new Intent("wsi.intent.action.framework.app.GPS_UPDATED").putExtra(LocationManager.KEY_LOCATION_CHANGED, fix));

        // The resolved place is stored as the mobile location and flagged as mobile.
        assertTrue(mSettings.getMobileLocation().isMobileLocation());
        assertEquals("Denver", mSettings.getMobileLocation().getCity());
        // The mobile location is current on a fresh install, so its listeners hear of it too.
        assertEquals("Denver", mSettings.getCurrentLocation().getCity());
        assertTrue(mEvents.contains("obtained"));
        assertTrue(mEvents.contains("current Denver"));
    }

    @Test
    public void noLocationProviderReportsFailure() {
        final LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // Every provider is disabled, so the determination request has nothing to listen to.
        for (final String provider : manager.getAllProviders()) {
            Shadows.shadowOf(manager).setProviderEnabled(provider, false);
        }
        handle(new Intent("wsi.intent.action.framework.app.LOCATION_DETERMINATION"));
        // Exactly one event, and it is "failed", so no "pre" event is sent before the failure.
        assertEquals(1, mEvents.size());
        assertEquals("failed", mEvents.get(0));
        // A provider that reports itself disabled while the service waits for one reports nothing more.
        handle(new Intent("wsi.intent.action.framework.app.GPS_UPDATED").putExtra(LocationManager.KEY_PROVIDER_ENABLED, false));
        assertEquals(1, mEvents.size());
    }

    @Test
    public void checkUpdateStartsGpsServiceUnlessFixIsRecent() {
        // With no stored fix, the check reports "pre" and starts the GPS service with the
        // activation action.
        mSettings.checkUpdateMobileLocation(true);
        assertEquals("pre", mEvents.get(0));
        final Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("wsi.intent.action.framework.app.GPS_FEATURE_ACTIVATED", started.getAction());

        // A location stamped with the current time is stored as the mobile location, and the log
        // is cleared before the second check.
        mSettings.setMobileLocation(new MobileLocation(new Location("x", "Boston", 42.36, -71.06, "Massachusetts", "MA",
                "United States", "Suffolk", "02108"), System.currentTimeMillis()));
        mEvents.clear();
        mSettings.checkUpdateMobileLocation(false);
        // The fresh fix is reported at once as "obtained".
        assertEquals("obtained", mEvents.get(0));
    }
}
